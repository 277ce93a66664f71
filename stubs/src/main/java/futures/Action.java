// Stand-in for a merged lambda class of the downloadable-fonts library.
package futures;

import android.graphics.Typeface;

public final class Action implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public Action(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        // Kind 1: the font callback receives the typeface.
        if (kind == 1) {
            ((typefaces.FontCallback) a).onTypefaceRetrieved((Typeface) b);
        }
    }
}
