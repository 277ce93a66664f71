// Stand-in for the media library's listener set.
package androidx.media3.common.util;

import androidx.media3.common.Player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player's listeners (Player.Listener); each event is invoked on every one. */
public final class ListenerSet {
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventFlag, Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    public interface Event {
        void invoke(Object listener);
    }
}
