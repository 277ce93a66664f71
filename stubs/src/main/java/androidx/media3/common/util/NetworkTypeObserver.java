// Stand-in for the media library's network type observer.
package androidx.media3.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public class NetworkTypeObserver {
    public final Executor executor;
    public final List<IntConsumer> listeners = new CopyOnWriteArrayList<>();
    /** 0 until the first broadcast is read. */
    public volatile int networkType;

    /** Registers for connectivity broadcasts from the main thread (ActionRunnable kind 9). */
    public NetworkTypeObserver(Context context, Executor executor) {
        this.executor = executor;
        new Handler(Looper.getMainLooper()).post(new app.scheduling.ActionRunnable(9, this, context));
    }

    public void updateNetworkType(int type) {
        if (networkType == type) {
            return;
        }
        networkType = type;
        for (IntConsumer listener : listeners) {
            listener.accept(type);
        }
    }
}
