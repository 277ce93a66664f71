// Stand-in for the media library's state-update delivery.
package androidx.media3.common.util;

import java.util.function.Consumer;

public final class StateUpdate implements Runnable {
    public final StateHolder holder;
    public final Object state;
    public final int kind;

    public StateUpdate(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Consumer<Object> listener : holder.listeners) {
            listener.accept(state);
        }
    }
}
