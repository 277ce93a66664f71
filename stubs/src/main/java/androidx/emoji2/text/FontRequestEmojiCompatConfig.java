// Stand-in for the emoji library's font provider.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

public class FontRequestEmojiCompatConfig {
    // The font loader.
    public final FontRequestMetadataLoader mMetadataLoader;

    public FontRequestEmojiCompatConfig(FontRequestMetadataLoader loader) {
        this.mMetadataLoader = loader;
    }

    // The emoji library's font loader.
    public static class FontRequestMetadataLoader {
        // Lock for mExecutor.
        public final Object mLock = new Object();

        public Executor mExecutor;

        // Loads on mExecutor; the stand-in font is the system default typeface.
        public void load(ExecutorShutdownCallback callback) {
            Executor executor;
            synchronized (mLock) {
                executor = mExecutor;
            }
            executor.execute(() -> callback.onLoaded(Typeface.DEFAULT));
        }
    }
}
