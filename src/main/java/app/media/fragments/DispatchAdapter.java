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

import d8.gf_2;
import d8.jc_2;

import db.o0_2;
import db.p0_2;

import e0.f1_2;
import e0.g1_2;

import e8.w5_2;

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

import q8.b1_2;
import q8.f0_2;

import y2.t0_2;

/**
 * One adapter type serves many callback interfaces. In methods with more than one role, kind picks
 * the branch, and target is cast to whatever that branch expects. A kind and target that do not
 * match fail with ClassCastException only when the callback runs.
 */
public final class DispatchAdapter
        implements androidx.media3.extractor.SeiConsumer,
        n8.a_2,
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory,
        d7.b_2,
        od.n_2,
        f1_2,
        androidx.media3.common.util.Consumer,
        s6.e_2,
        v0.i_2,
        ee.c_2,
        androidx.media3.common.util.ListenerSet.Event,
        ScopeCallback
{
    public final int               kind;
    public final Object            target;
    private static final int       KIND_CALLABLE              = 1;
    private static final int       KIND_SAMPLE_CONSUMER       = 12;

    public DispatchAdapter(int kind, Object target)
    {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Lets checked exceptions escape without being declared, because the cast to T is unchecked
     * after erasure. It never returns; the return type only lets callers write "throw rethrow(th)"
     * so the branch ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        throw (T) th;
    }

    /**
     * Adds one entry per index from 0 to group.length - 1, so support needs at least group.length elements.
     */
    @Override public b1_2 create(int n, TrackGroup group, int[] support)
    {
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters  l       = (androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.target;
        q8.b0_2 builder = f0_2.l();
        int     i;

        for(i=0;i<group.length;i++) builder.b(new androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo(n,group,i,l,support[i]));

        return builder.g();
    }

    @Override public void accept(Object object)
    {
        Object target = this.target;

        switch(this.kind)
        {
            // The key-event answer: target is the key callback, object the handled flag.
            case 15:

                ((media.ResultCallback) target).complete(((Boolean) object).booleanValue());

                break;

            // The holder is always added to sink.samples, even when the cutoff below stops it from being
            // passed to sink.writeToOutput.
            case  KIND_SAMPLE_CONSUMER:

                androidx.media3.extractor.text.SubtitleExtractor sink = (androidx.media3.extractor.text.SubtitleExtractor) target;

                androidx.media3.extractor.text.CuesWithTiming item = (androidx.media3.extractor.text.CuesWithTiming) object;

                long j = item.startTimeUs;
                f0_2 b = item.cues;
                byte[] array = androidx.media3.extractor.text.CueEncoder.encode(item.durationUs, b);

                androidx.media3.extractor.text.SubtitleExtractor.Sample sampleHolder = new androidx.media3.extractor.text.SubtitleExtractor.Sample(j, array);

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

                sink.writeToOutput(sampleHolder);

                break;

            // Every other kind treats target as a builder and only collects the item.
            default:

                q8.b0_2 builder = (q8.b0_2) target;

                androidx.media3.extractor.text.CuesWithTiming element = (androidx.media3.extractor.text.CuesWithTiming)object;

                builder.b(element);

                break;
        }
    }

    /**
     * Logs the event type on every call, then returns the encoded text as bytes in the charset
     * af.a_2.a.
     */
    @Override public Object apply(Object object)
    {
        db.l_2 l = (db.l_2) this.target;

        o0_2 event = (o0_2) object;

        String s = p0_2.b.u(event);

        te.j_2.d(s, "encode(...)");

        Log.d("FirebaseSessions", "Session Event Type: " + event.a.name());

        byte[] bytes = s.getBytes(af.a_2.a);

        return bytes;
    }

    /**
     * Matches when the view is an instance of any listed class, subclasses included. An empty
     * array never matches.
     */
    @Override public boolean b(View view)
    {
        Class[] arr = (Class[]) this.target;

        for(Class item: arr)
        {
            if(item.isInstance(view)) return true;
        }

        return false;
    }

    /**
     * The latest image is taken only to be discarded and is closed at once. An
     * IllegalStateException from acquiring or closing is ignored; any other throwable propagates
     * unchanged.
     */
    @Override public void c(g1_2 reader)
    {
        bc.b_2 b = (bc.b_2) this.target;

        try
        {
            try
            {
                AutoCloseable c=reader.acquireLatestImage();
                if(c!=null)
                {
                    jc_2.a();
                    w5_2.g("CaptureNode","Discarding ImageProxy which was inadvertently acquired: "+c);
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
     * run target as a Runnable and return gf_2.e(null) afterwards. Checked exceptions from either
     * pass through rethrow.
     */
    @Override public Object e(n8.h_2 task)
    {
        try
        {
            switch(this.kind)
            {
                case KIND_CALLABLE:

                    Callable c = (Callable) this.target;

                    return (n8.h_2) c.call();

                default:

                    Runnable r = (Runnable) this.target;

                    r.run();

                    return gf_2.e(null);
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
    @Override public Object f(v0.h_2 completer)
    {
        camera.CameraRepository repository = (camera.CameraRepository) this.target;
        Object      lock       = repository.lock;

        synchronized(lock)
        {
            repository.releaseCompleter = completer;
        }

        return "CameraRepository-deinit";
    }

    @Override public Object g()
    {
        Object target = this.target;

        switch(this.kind)
        {
            case 5:

                /*
                 * Loads the dropped event counts.
                 */

                c7.h_2 store = (c7.h_2) (c7.c_2) target;

                // Assigned but not read in this branch.
                int initial = y6.a_2.e;

                t0_2 builder = new t0_2(1);

                builder.b = null;
                builder.c = new ArrayList<>();
                builder.d = null;
                builder.e = "";

                HashMap map = new HashMap<>();

                SQLiteDatabase database = store.a();

                // The query and the callback's reads share one transaction. It is marked
                // successful only if no exception is thrown, and endTransaction always runs.
                database.beginTransaction();

                y6.a_2 result;

                try
                {
                    result = (y6.a_2) c7.h_2.l(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new a7.b_2(store, map, builder, 5));

                    database.setTransactionSuccessful();
                }
                finally { database.endTransaction(); }

                return result;

            case 6:

                /*
                 * Counts expired events per transport as dropped, then deletes them.
                 */

                c7.h_2 eventStore = (c7.h_2) (c7.d) target;

                // Events older than this cutoff count as expired. For example, 100000 - 60000 =
                // 40000: timestamp_ms 39999 is counted and deleted, and 40000 is kept.
                long l2 = (eventStore.y.d() - eventStore.Y.d);

                SQLiteDatabase eventsDb = eventStore.a();

                eventsDb.beginTransaction();

                try
                {
                    String[]    args    = {String.valueOf(l2)};

                    // Counting and deleting use the same args inside one transaction, so the
                    // dropped counts recorded per transport match the rows removed.
                    Cursor cursor       = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

                    try
                    {
                        while(cursor.moveToNext())
                        {
                            int     count       = cursor.getInt(0);
                            String  transport   = cursor.getString(1);
                            y6.c_2  reason      = y6.c_2.MESSAGE_TOO_OLD;

                            eventStore.i(count, reason, transport);

                        }
                    }
                    finally { cursor.close(); }

                    // Returns the number of deleted rows. The cursor is already closed at this
                    // point.
                    int deleted = eventsDb.delete("events", "timestamp_ms < ?", args);

                    eventsDb.setTransactionSuccessful();

                    return deleted;
                }
                finally { eventsDb.endTransaction(); }

            case 7:

                /*
                 * Clears the dropped event counts and records the upload time.
                 */

                b7.l_2 uploader = (b7.l_2) target;

                c7.h_2 metricsStore = (c7.h_2) (c7.c_2) uploader.i;

                SQLiteDatabase metricsDb = metricsStore.a();

                metricsDb.beginTransaction();

                // The clear and the timestamp update commit together or not at all.
                try
                {
                    metricsDb.compileStatement("DELETE FROM log_event_dropped").execute();

                    metricsDb.compileStatement(("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.y.d())).execute();

                    metricsDb.setTransactionSuccessful();

                    return null;

                }
                finally { metricsDb.endTransaction(); }

            default:

                za.u_2 u = (za.u_2) target;

                c7.h_2 contextStore = (c7.h_2) (c7.d) u.X;

                // Kind 5 of ProviderFactory queries the distinct transport contexts that have at
                // least one stored event. Each one is passed to B with 1 and false.
                ProviderFactory adapter = new ProviderFactory(5);

                for(v6.j_2 backendRequest : (Iterable<v6.j_2>) contextStore.f(adapter))
                {
                    ((bc.b_2) u.Y).B(backendRequest, 1, false);
                }
                return null;
        }
    }

    @Override public void consume(long j, androidx.media3.common.util.ParsableByteArray sample)
    {
        FragmentedMp4Extractor owner = (FragmentedMp4Extractor) this.target;

        androidx.media3.extractor.CeaUtil.consume(j, sample, owner.ceaTrackOutputs);
    }

    @Override public void invoke(Object object)
    {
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
     * result.a().
     */
    @Override public void onMethodCall(od.m_2 call, od.o result)
{
    PrinterConnection pc = (PrinterConnection) this.target;

    String str = call.a;
    switch (str) {
        case "connect":
            // The task codes are connect 0, disconnect 1, isConnected 2 and status 3; they do not
            // follow the order of the cases.
            PrinterStatusTask printerStatusTask = new PrinterStatusTask(pc, 0);
            pc.postToExecutor((nd.o) result, printerStatusTask);
            return;
        case "printJob":
            String s = (String) call.a("command");
            String s2 = (String) call.a("jobId");
            // Both arguments must be present, or the call is answered with INVALID_ARGUMENT and
            // nothing is posted.
            if (s != null && s2 != null) {
                PrinterCallbackTask printerCallbackTask = new PrinterCallbackTask(pc, s, s2);
                pc.postToExecutor((nd.o) result, printerCallbackTask);
                return;
            }
            ((nd.o) result).c("INVALID_ARGUMENT", "command and jobId are required", null);
            return;
        case "disconnect":
            PrinterStatusTask printerStatusTask2 = new PrinterStatusTask(pc, 1);
            pc.postToExecutor((nd.o) result, printerStatusTask2);
            return;
        case "status":
            PrinterStatusTask printerStatusTask3 = new PrinterStatusTask(pc, 3);
            pc.postToExecutor((nd.o) result, printerStatusTask3);
            return;
        case "isConnected":
            PrinterStatusTask printerStatusTask4 = new PrinterStatusTask(pc, 2);
            pc.postToExecutor((nd.o) result, printerStatusTask4);
            return;
        case "sendCommand":
            String s3 = (String) call.a("command");
            if (s3 == null) {
                ((nd.o) result).c("INVALID_ARGUMENT", "Command cannot be null", null);
                return;
            }
            SwitchTask switchTask = new SwitchTask(1, pc, s3);
            pc.postToExecutor((nd.o) result, switchTask);
            return;
        case "dispose":
            pc.dispose();
            ((nd.o) result).b(null);
            return;
        default:
            ((nd.o) result).a();
            return;
    }
}

    /**
     * Kinds 26 to 28 each pass the scope to their own static hook. Any other kind treats target as
     * a te.q_2 for the replay recorder.
     */
    @Override public void run(IScope s)
    {
        switch(this.kind)
        {
            case 26:

                SentryGestureListener.c((SentryGestureListener) this.target, s);

                break;

            case 27:

                BufferCaptureStrategy.c((BufferCaptureStrategy) this.target, s);

                break;

            case 28:

                SessionCaptureStrategy.d((SessionCaptureStrategy) this.target, s);

                break;

            default:

                te.q_2  callback = (te.q_2) this.target;

                SentryFlutterReplayRecorder.a(callback, s);

                break;
        }
    }
}
