// Stand-in for the downloadable-fonts request result.
package androidx.core.provider;

import android.graphics.Typeface;

public class FontRequestWorker {
    public static class TypefaceResult {
        public final int mResult;
        public final Typeface mTypeface;

        public TypefaceResult(int result, Typeface typeface) {
            this.mResult = result;
            this.mTypeface = typeface;
        }
    }
}
