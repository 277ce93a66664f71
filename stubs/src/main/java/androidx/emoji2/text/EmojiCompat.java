// Stand-in for the emoji library's font load callback.
package androidx.emoji2.text;

public class EmojiCompat {
    public interface MetadataRepoLoaderCallback {
        void onFailed(Throwable failure);

        // Loaded: the font.
        void onLoaded(Object font);
    }
}
