// Stand-in for the downloadable-fonts request result.
package fonts;

import android.graphics.Typeface;

public class FontResult {
    public final int result;
    public final Typeface typeface;

    public FontResult(int result, Typeface typeface) {
        this.result = result;
        this.typeface = typeface;
    }
}
