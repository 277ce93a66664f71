// Stand-in for a merged lambda class of the downloadable-fonts library.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontCallbackAction implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public FontCallbackAction(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        // Kind 1: the font callback receives the typeface.
        if (kind == 1) {
            ((FontsContractCompat.FontRequestCallback) a).onTypefaceRetrieved((Typeface) b);
        }
    }
}
