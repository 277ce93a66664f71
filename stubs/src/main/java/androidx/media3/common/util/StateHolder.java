// Stand-in for the media library's state holder.
package androidx.media3.common.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class StateHolder {
    public Object state;
    /** A HandlerWrapper on the thread the listeners run on. */
    public Object handler;
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public StateHolder(Object state, HandlerWrapper handler) {
        this.state = state;
        this.handler = handler;
    }
}
