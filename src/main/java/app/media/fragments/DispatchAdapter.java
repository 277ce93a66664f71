/*
 * Routes many unrelated callback interfaces through one object. The kind chosen at construction
 * picks a branch inside the methods that switch on it, and target is cast to whatever type that
 * branch or method expects. Methods with no switch use target as one fixed type whatever the kind,
 * so an instance only works for the interfaces its kind and target were built for. Both fields are
 * final and set once by the constructor, which checks neither, so a mismatched pair fails with a
 * ClassCastException only when the callback fires. Checked throwables inside then and
 * onImageAvailable leave unchecked through rethrow.
 */
package app.media.fragments;

import app.media.fragments.FragmentedMp4Extractor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import app.usbprinter.SwitchTask;
import printer.connection.PrinterCallbackTask;
import printer.connection.PrinterConnection;
import printer.connection.PrinterStatusTask;

import b2.h0_2;
import androidx.media3.common.TrackGroup;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.tasks.Tasks;
import d8.jc_2;

import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;

import androidx.camera.core.Logger;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.SeiConsumer;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.flutter.SentryFlutterReplayRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.common.collect.ImmutableList;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.sessions.EventGDTLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class DispatchAdapter
        implements SeiConsumer,
        Continuation,
        DefaultTrackSelector.TrackInfo.Factory,
        SynchronizationGuard.CriticalSection,
        MethodChannel.MethodCallHandler,
        OnImageAvailableListener,
        Consumer,
        Transformer,
        CallbackToFutureAdapter.Resolver,
        views.ViewPredicate,
        ListenerSet.Event,
        ScopeCallback
{
    /**
     * Selects the branch in accept, then, execute, invoke and run; every other method ignores it.
     */
    public final int               kind;
    /**
     * The object each callback works on, cast per branch; nothing checks it against kind when it
     * is stored.
     */
    public final Object            target;
    /**
     * Kind that makes then call target as a Callable; KIND_SAMPLE_CONSUMER below is the kind
     * accept handles as a subtitle sample.
     */
    private static final int       KIND_CALLABLE              = 1;
    private static final int       KIND_SAMPLE_CONSUMER       = 12;

    public DispatchAdapter(int kind, Object target)
    {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Throws th as it is: T is erased, so the cast does nothing at run time and checked throwables
     * leave without a throws clause. The RuntimeException return type is never produced; it only
     * lets callers write throw rethrow(th) so the compiler treats that path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        throw (T) th;
    }

    /**
     * Adds one entry per index from 0 to group.length - 1, so support needs at least group.length elements.
     */
    @Override public ImmutableList create(int n, TrackGroup group, int[] support)
    {
        // One Parameters object, taken from target, is shared by every TrackInfo built below.
        DefaultTrackSelector.Parameters  l       = (DefaultTrackSelector.Parameters) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        int     i;

        // Each entry gets the same n and group, its own index i and support[i]; a group of length
        // 3 builds three TrackInfo objects for indices 0, 1 and 2, in that order.
        for(i=0;i<group.length;i++) builder.add(new DefaultTrackSelector.TrackInfo(n,group,i,l,support[i]));

        return builder.build();
    }

    @Override public void accept(Object object)
    {
        Object target = this.target;

        // Kind 15 answers a key event, KIND_SAMPLE_CONSUMER turns cues into a subtitle sample, and
        // every other kind appends the item to an ImmutableList.Builder.
        switch(this.kind)
        {
            // The key-event answer: target is the key callback, object the handled flag.
            case 15:

                ((KeyboardManager.Responder.OnKeyEventHandledCallback) target).onKeyEventHandled(((Boolean) object).booleanValue());

                break;

            // The holder is always added to sink.samples, even when the cutoff below stops it from being
            // passed to sink.writeToOutput.
            case  KIND_SAMPLE_CONSUMER:

                SubtitleExtractor sink = (SubtitleExtractor) target;

                CuesWithTiming item = (CuesWithTiming) object;

                long j = item.startTimeUs;
                ImmutableList b = item.cues;
                // The duration is encoded together with the cues, while the start time is stored
                // on the sample itself, so the sample keeps its timing without the CuesWithTiming.
                byte[] array = CueEncoder.encode(item.durationUs, b);

                SubtitleExtractor.Sample sampleHolder = new SubtitleExtractor.Sample(j, array);

                sink.samples.add(sampleHolder);
                long k = sink.seekTimeUs;

                // When sink.seekTimeUs equals this value there is no cutoff, and every sample goes on to
                // sink.writeToOutput.
                if(k != -9223372036854775807L)
                {
                    long l = item.endTimeUs;

                    // A sample whose item.endTimeUs is below the cutoff stays in sink.samples but is not
                    // forwarded. For a cutoff of 1000, item.endTimeUs 999 stops here and 1000 goes on.
                    if(l < k)
                    {
                        return;
                    }
                }

                // Reached only when there is no cutoff or the end time is at or past it.
                sink.writeToOutput(sampleHolder);

                break;

            default:

                // Any kind other than 15 and KIND_SAMPLE_CONSUMER arrives here, so target must
                // then be a builder; the item is appended without change.
                ImmutableList.Builder builder = (ImmutableList.Builder) target;

                CuesWithTiming element = (CuesWithTiming)object;

                builder.add(element);

                break;
        }
    }

    /**
     * Logs the event type on every call, then returns the encoded text as bytes in the charset
     * Charsets.UTF_8.
     */
    @Override public Object apply(Object object)
    {
        EventGDTLogger l = (EventGDTLogger) this.target;

        SessionEvent event = (SessionEvent) object;

        String s = SessionEvents.SESSION_EVENT_ENCODER.encode(event);

        // Throws a Kotlin null-check exception before anything is logged if the encoder returned
        // null.
        Intrinsics.checkNotNullExpressionValue(s, "encode(...)");

        Log.d("FirebaseSessions", "Session Event Type: " + event.eventType.name());

        byte[] bytes = s.getBytes(Charsets.UTF_8);

        return bytes;
    }

    @Override public boolean test(View view)
    {
        Class[] arr = (Class[]) this.target;

        // Checks the classes in array order and stops at the first match; an empty array gives
        // false. isInstance also accepts subclasses, so a target holding TextView.class matches an
        // EditText.
        for(Class item: arr)
        {
            if(item.isInstance(view)) return true;
        }

        return false;
    }

    @Override public void onImageAvailable(ImageReaderProxy reader)
    {
        bc.b_2 b = (bc.b_2) this.target;

        // The inner try ignores IllegalStateException from acquiring or closing the image; any
        // other throwable, including a checked exception from close, is rethrown unchecked by the
        // outer catch.
        try
        {
            try
            {
                AutoCloseable c=reader.acquireLatestImage();
                // A null result means no image was waiting, and nothing is logged or closed.
                if(c!=null)
                {
                    jc_2.a();
                    Logger.w("CaptureNode","Discarding ImageProxy which was inadvertently acquired: "+c);
                    // Closed right after logging, so the acquired image is not kept by this
                    // listener.
                    c.close();
                }
            }
            catch(IllegalStateException ignored){}
        }
        catch(Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * The task argument is not used. KIND_CALLABLE returns the callable's own result. Other kinds
     * run target as a Runnable and return Tasks.forResult(null) afterwards. Checked exceptions from either
     * pass through rethrow.
     */
    @Override public Object then(Task task)
    {
        try
        {
            switch(this.kind)
            {
                case KIND_CALLABLE:

                    Callable c = (Callable) this.target;

                    // The call's result is cast to Task; a value of another type fails with
                    // ClassCastException, which leaves through rethrow like any other throwable.
                    return (Task) c.call();

                default:

                    Runnable r = (Runnable) this.target;

                    r.run();

                    // An already completed task with a null result, so whatever continues after
                    // this step need not wait.
                    return Tasks.forResult(null);
            }
        }
        catch(Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Stores the completer while holding repository.lock, so code that takes the same lock sees it.
     */
    @Override public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        androidx.camera.core.impl.CameraRepository repository = (androidx.camera.core.impl.CameraRepository) this.target;
        Object      lock       = repository.lock;

        synchronized(lock)
        {
            repository.releaseCompleter = completer;
        }

        // CallbackToFutureAdapter attaches this string to the returned future as a debugging tag;
        // it plays no part in the future's value.
        return "CameraRepository-deinit";
    }

    @Override public Object execute()
    {
        Object target = this.target;

        // Each kind is a separate job run inside the guard; any kind other than 5, 6 and 7 falls
        // to the scheduling branch, which treats target as a WorkInitializer.
        switch(this.kind)
        {
            case 5:

                /*
                 * Loads the dropped event counts.
                 */

                SQLiteEventStore store = (SQLiteEventStore) (ClientHealthMetricsStore) target;

                int initial = ClientMetrics.e;

                // The builder starts with an empty log source list, no window, no global metrics
                // and an empty namespace; the cursor callback built below receives it together
                // with map.
                ClientMetrics.Builder builder = new ClientMetrics.Builder(1);

                builder.window = null;
                builder.logSourceMetrics = new ArrayList<>();
                builder.globalMetrics = null;
                builder.appNamespace = "";

                HashMap map = new HashMap<>();

                SQLiteDatabase database = store.getDb();

                // The read and the cursor callback run in one transaction;
                // setTransactionSuccessful is reached only if tryWithCursor returns normally,
                // otherwise endTransaction rolls back and the exception propagates.
                database.beginTransaction();

                ClientMetrics result;

                try
                {
                    // Reads every row of log_event_dropped, with no filter.
                    result = (ClientMetrics) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new a7.b_2(store, map, builder, 5));

                    database.setTransactionSuccessful();
                }
                finally { database.endTransaction(); }

                return result;

            case 6:

                /*
                 * Counts expired events per transport as dropped, then deletes them.
                 */

                SQLiteEventStore eventStore = (SQLiteEventStore) (EventStore) target;

                // Cutoff in milliseconds: with a clock of 1,000,000 and an eventCleanUpAge of
                // 400,000 it is 600,000, so an event stamped 599,999 is counted and deleted while
                // one stamped 600,000 stays.
                long l2 = (eventStore.wallClock.getTime() - eventStore.config.eventCleanUpAge);

                SQLiteDatabase eventsDb = eventStore.getDb();

                eventsDb.beginTransaction();

                try
                {
                    // The same argument array feeds both the count query and the delete, so both
                    // use exactly one cutoff.
                    String[]    args    = {String.valueOf(l2)};

                    // Gives one row per transport: the number of expired events, then the
                    // transport name.
                    Cursor cursor       = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

                    try
                    {
                        while(cursor.moveToNext())
                        {
                            int     count       = cursor.getInt(0);
                            String  transport   = cursor.getString(1);
                            LogEventDropped.Reason  reason      = LogEventDropped.Reason.MESSAGE_TOO_OLD;

                            // Counts are recorded while the cursor is open, before the delete
                            // below runs.
                            eventStore.recordLogEventDropped(count, reason, transport);

                        }
                    }
                    finally { cursor.close(); }

                    // The number of rows removed is this kind's result, returned boxed as an
                    // Integer.
                    int deleted = eventsDb.delete("events", "timestamp_ms < ?", args);

                    eventsDb.setTransactionSuccessful();

                    return deleted;
                }
                finally { eventsDb.endTransaction(); }

            case 7:

                /*
                 * Clears the dropped event counts and records the upload time.
                 */

                Uploader uploader = (Uploader) target;

                SQLiteEventStore metricsStore = (SQLiteEventStore) (ClientHealthMetricsStore) uploader.clientHealthMetricsStore;

                SQLiteDatabase metricsDb = metricsStore.getDb();

                metricsDb.beginTransaction();

                try
                {
                    // Both statements run in one transaction, so the counts are cleared and the
                    // upload time set together or not at all.
                    metricsDb.compileStatement("DELETE FROM log_event_dropped").execute();

                    metricsDb.compileStatement(("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.wallClock.getTime())).execute();

                    metricsDb.setTransactionSuccessful();

                    return null;

                }
                finally { metricsDb.endTransaction(); }

            default:

                // target must be a WorkInitializer here; its store supplies the contexts and its
                // scheduler receives one call per context.
                WorkInitializer u = (WorkInitializer) target;

                SQLiteEventStore contextStore = (SQLiteEventStore) (EventStore) u.store;

                // A ProviderFactory of kind 5 is the function whose apply runs the distinct
                // transport_contexts query, so the loop below visits each context that has at
                // least one stored event, once.
                ProviderFactory adapter = new ProviderFactory(5);

                for(TransportContext backendRequest : (Iterable<TransportContext>) contextStore.inTransaction(adapter))
                {
                    ((bc.b_2) u.scheduler).B(backendRequest, 1, false);
                }
                return null;
        }
    }

    @Override public void consume(long j, ParsableByteArray sample)
    {
        FragmentedMp4Extractor owner = (FragmentedMp4Extractor) this.target;

        // Hands the SEI payload and its time j to CeaUtil together with every caption track output
        // the owning extractor holds.
        CeaUtil.consume(j, sample, owner.ceaTrackOutputs);
    }

    @Override public void invoke(Object object)
    {
        // Every branch casts the listener argument to b2.o0_2 and differs only in which of its
        // methods it calls and with what; kind 22 passes a value reached through target rather
        // than target itself, and any unlisted kind passes target as a List.
        switch(this.kind)
        {
            case 19:
            {
                b2.f0_2 value = (b2.f0_2) this.target;

                ((b2.o0_2) object).e(value);

                break;
            }

            case 20:
            {
                b2.e_2 value = (b2.e_2) this.target;

                ((b2.o0_2) object).m(value);

                break;
            }

            case 21:
            {
                d2.c_2 value = (d2.c_2) this.target;

                ((b2.o0_2) object).o(value);

                break;
            }

            case 22:
            {
                i2.x_2 value = (i2.x_2) this.target;

                ((b2.o0_2) object).e(value.a.c1_2);

                break;
            }

            case 23:
            {
                h0_2 value = (h0_2) this.target;

                ((b2.o0_2) object).r(value);

                break;
            }

            default:
            {
                List list = (List) this.target;

                ((b2.o0_2) object).x(list);

                break;
            }
        }
    }

    /**
     * Most methods hand their work to the connection's executor, which answers result later.
     * "dispose" runs on the calling thread and answers null right away. Unknown method names go to
     * result.notImplemented().
     */
    @Override public void onMethodCall(MethodCall call, MethodChannel.Result result)
{
    PrinterConnection pc = (PrinterConnection) this.target;

    String str = call.method;
    switch (str) {
        case "connect":
            // connect, disconnect, status and isConnected differ only in the code given to
            // PrinterStatusTask; result goes to the executor with the task and is answered there,
            // not here.
            PrinterStatusTask printerStatusTask = new PrinterStatusTask(pc, 0);
            pc.postToExecutor(result, printerStatusTask);
            return;
        case "printJob":
            // Both arguments are read as strings; if either is missing the call is answered with
            // an error and nothing is posted to the executor.
            String s = (String) call.argument("command");
            String s2 = (String) call.argument("jobId");
            if (s != null && s2 != null) {
                PrinterCallbackTask printerCallbackTask = new PrinterCallbackTask(pc, s, s2);
                pc.postToExecutor(result, printerCallbackTask);
                return;
            }
            result.error("INVALID_ARGUMENT", "command and jobId are required", null);
            return;
        case "disconnect":
            PrinterStatusTask printerStatusTask2 = new PrinterStatusTask(pc, 1);
            pc.postToExecutor(result, printerStatusTask2);
            return;
        case "status":
            PrinterStatusTask printerStatusTask3 = new PrinterStatusTask(pc, 3);
            pc.postToExecutor(result, printerStatusTask3);
            return;
        case "isConnected":
            PrinterStatusTask printerStatusTask4 = new PrinterStatusTask(pc, 2);
            pc.postToExecutor(result, printerStatusTask4);
            return;
        case "sendCommand":
            String s3 = (String) call.argument("command");
            // sendCommand needs only command; jobId is not read for it.
            if (s3 == null) {
                result.error("INVALID_ARGUMENT", "Command cannot be null", null);
                return;
            }
            SwitchTask switchTask = new SwitchTask(1, pc, s3);
            pc.postToExecutor(result, switchTask);
            return;
        case "dispose":
            pc.dispose();
            result.success(null);
            return;
        default:
            result.notImplemented();
            return;
    }
}

    /**
     * Kinds 26 to 28 each pass the scope to their own static hook. Any other kind treats target as
     * a Ref.ObjectRef for the replay recorder.
     */
    @Override public void run(IScope s)
    {
        switch(this.kind)
        {
            case 26:

                SentryGestureListener.setScope((SentryGestureListener) this.target, s);

                break;

            case 27:

                BufferCaptureStrategy.applyReplayId((BufferCaptureStrategy) this.target, s);

                break;

            case 28:

                SessionCaptureStrategy.applyReplayId((SessionCaptureStrategy) this.target, s);

                break;

            default:

                Ref.ObjectRef  callback = (Ref.ObjectRef) this.target;

                SentryFlutterReplayRecorder.readReplayId(callback, s);

                break;
        }
    }
}
