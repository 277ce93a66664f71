/*
 * Implements the clipboard bridge on the system ClipboardManager, fetched anew from the Context on
 * each call. HTML goes on the clipboard as an HTML clip with a plain-text copy. Images are written
 * to a cache file, placed as a URI, and read back by opening the first URI item through the
 * ContentResolver. Saving to the gallery reports through a callback instead of a return value.
 */
package quill.clipboard.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import kotlin.jvm.functions.Function1;

import lang.Failure;
import lang.Outcome;
import kotlin.Unit;

/** The clipboard bridge's API on Android's ClipboardManager, ContentResolver and MediaStore. */
public final class ClipboardApi implements ApiHolder {
    private final Context context;

    public ClipboardApi(Context context) {
        this.context = context;
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public String getClipboardHtml() {
        ClipData clip = clipboard().getPrimaryClip();
        // Only the first item is read, and a clip without HTML text yields null.
        return clip == null ? null : clip.getItemAt(0).getHtmlText();
    }

    @Override
    public void copyHtmlToClipboard(String html) {
        // This is the plain-text half of the clip: "<b>hi</b>" becomes "hi", and trim drops the
        // whitespace the conversion leaves at either end.
        String text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        clipboard().setPrimaryClip(ClipData.newHtmlText("HTML", text, html));
    }

    @Override
    public byte[] getClipboardImage() throws IOException {
        return clipImage(false);
    }

    /** The bytes go to a cache file; the clip holds its URI. */
    @Override
    public void copyImageToClipboard(byte[] imageBytes) throws IOException {
        // The file name is fixed, so each copy overwrites the previous image.
        File file = new File(context.getCacheDir(), "clipboard.png");
        Files.write(file.toPath(), imageBytes);
        clipboard().setPrimaryClip(new ClipData("Image", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(file))));
    }

    @Override
    public byte[] getClipboardGif() throws IOException {
        return clipImage(true);
    }

    /** Bytes of the first URI item of an image clip, a GIF one or (gif false) any other; else null. */
    private byte[] clipImage(boolean gif) throws IOException {
        ClipData clip = clipboard().getPrimaryClip();
        // The gif flag selects exactly one kind. A GIF clip gives null to getClipboardImage, and
        // any other image clip gives null to getClipboardGif.
        if (clip == null || !clip.getDescription().hasMimeType("image/*")
                || clip.getDescription().hasMimeType("image/gif") != gif) {
            return null;
        }
        for (int i = 0; i < clip.getItemCount(); i++) {
            Uri uri = clip.getItemAt(i).getUri();
            if (uri != null) {
                // Items without a URI are skipped, the first item with one wins, and
                // try-with-resources closes its stream.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    return in.readAllBytes();
                }
            }
        }
        return null;
    }

    @Override
    public void openGalleryApp() throws FlutterError {
        // FLAG_ACTIVITY_NEW_TASK is needed because ClipboardPlugin builds this class on the
        // application context, not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).setType("image/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first, so a missing viewer becomes a FlutterError with code NO_GALLERY_APP
        // rather than a failure inside startActivity.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new FlutterError("NO_GALLERY_APP", "No app can open the gallery", null);
        }
        context.startActivity(intent);
    }

    /** Inserts a MediaStore image (under Pictures/albumName from API 29) and writes the bytes to it. */
    @Override
    public void saveImageToGallery(byte[] imageBytes, String name, String albumName, Function1 callback) {
        // Holds Unit on success and is replaced by a Failure on any throw, so the callback
        // receives one Outcome either way.
        Object result = Unit.INSTANCE;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            if (Build.VERSION.SDK_INT >= 29) {
                // RELATIVE_PATH exists only from API 29, so older versions store the image without
                // the album folder.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + albumName);
            }
            ContentResolver resolver = context.getContentResolver();
            try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
                out.write(imageBytes);
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        callback.invoke(new Outcome(result));
    }
}
