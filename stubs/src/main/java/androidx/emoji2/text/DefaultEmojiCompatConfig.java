// Stand-in for the emoji library's font provider lookup.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;

public final class DefaultEmojiCompatConfig {
    // A provider exists when some app offers the emoji font content provider.
    public static FontRequestEmojiCompatConfig create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        if (context.getPackageManager().queryIntentContentProviders(intent, 0).isEmpty()) {
            return null;
        }
        return new FontRequestEmojiCompatConfig(new FontRequestEmojiCompatConfig.FontRequestMetadataLoader());
    }
}
