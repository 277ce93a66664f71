// Stand-in for the futures library's callback-to-future adapter.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {}

    /** The completer is its own future: set(v) completes it, setException(t) fails it; the first call wins. */
    public static class Completer extends AbstractFuture<Object> {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable error) {
            return super.setException(error);
        }
    }

    public interface Resolver {
        /** Attaches the completer to the callback; returns a tag describing it. */
        Object attachCompleter(Completer completer) throws Exception;
    }
}
