// Stand-in for the futures library's completer.
package v0;

import com.google.common.util.concurrent.AbstractFuture;

/** The completer is its own future: a(v) or set(v) completes it, b(t) fails it; the first call wins. */
public class h_2 extends AbstractFuture<Object> {
    public boolean a(Object value) {
        return set(value);
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    public boolean b(Throwable error) {
        return setException(error);
    }
}
