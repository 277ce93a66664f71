// Stand-in for the downloadable-fonts request callback.
package androidx.core.provider;

import android.graphics.Typeface;

public class FontsContractCompat {
    public interface FontRequestCallback {
        void onTypefaceRetrieved(Typeface typeface);

        void onTypefaceRequestFailed(int reason);
    }
}
