// Stand-in for the media library's analytics event without payload.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import java.util.function.BiConsumer;

/** Hands (kind, null) to an analytics listener. */
public final class AnalyticsEvent implements ListenerSet.Event {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((BiConsumer) listener).accept(kind, null);
    }
}
