// Stand-in for the emoji library's default loader (its context).
package androidx.emoji2.text;

import android.content.Context;

public class EmojiCompatInitializer {
    public static class BackgroundDefaultLoader {
        public Context mContext;
    }
}
