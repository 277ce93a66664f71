/*
 * Robolectric tests of the clipboard and gallery bridge. Each call sends an argument list on a
 * channel named by the QuillNativeBridgeApi prefix plus the method, and gets back either a
 * one-element result list or a [code, message, details] error list. The reply helper feeds
 * ReplyCallback directly on a private channel to check how each reply kind encodes success and
 * failure.
 */
package quill.clipboard.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quill.clipboard.bridge.ClipboardApiSetup.getCodec;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;

import app.DartSide;
import app.MainActivity;

import java.io.*;
import java.util.*;

import lang.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipboardBridgeTest {
    /**
     * A success reply carrying null.
     */
    private static final List<Object> NULL = asList((Object) null);
    private final MainActivity app = DartSide.start();
    private final ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);

    private List<?> send(String name, Object... args) {
        // Null when no handler answers, as after the engine is destroyed.
        return (List<?>) DartSide.send(app.engine, getCodec(),
                "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi." + name, asList(args));
    }

    private Object reply(int kind, Object value) {
        // The handler wraps its reply in a ReplyCallback of the given kind and feeds it the
        // outcome. Sending a null message below triggers it and returns the decoded reply.
        new io.flutter.plugin.common.BasicMessageChannel(app.engine.messenger, "c", getCodec(), null).setMessageHandler((m, bridge) ->
                assertSame(kotlin.Unit.INSTANCE, new ReplyCallback(bridge, kind).invoke(new Outcome(value))));
        return DartSide.send(app.engine, getCodec(), "c", null);
    }

    @Test
    public void attachAndDetach() {
        assertSame(getCodec(), getCodec());
        String[] names = {"getClipboardHtml", "copyHtmlToClipboard", "getClipboardImage", "copyImageToClipboard",
            "getClipboardGif", "openGalleryApp", "saveImageToGallery"};
        for (String name : names) {
            assertNotNull(send(name));
        }
        // Destroying the engine unregisters all seven handlers.
        app.engine.destroy();
        for (String name : names) {
            assertNull(send(name));
        }
    }

    @Test
    public void html() {
        assertEquals(NULL, send("getClipboardHtml"));
        assertEquals(NULL, send("copyHtmlToClipboard", "<b>hi</b>"));
        // The plain-text item is the HTML without its tags, while getClipboardHtml still returns
        // the markup.
        assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(asList("<b>hi</b>"), send("getClipboardHtml"));
    }

    @Test
    public void images() {
        byte[] png = {1, 2};
        assertEquals(NULL, send("getClipboardImage"));
        assertEquals(NULL, send("copyImageToClipboard", png));
        Uri uri = clipboard.getPrimaryClip().getItemAt(0).getUri();
        // The image goes to clipboard.png in the cache directory, and the clip carries that file's
        // URI.
        assertEquals(new File(app.getCacheDir(), "clipboard.png").getPath(), uri.getPath());
        assertArrayEquals(png, (byte[]) send("getClipboardImage").get(0));
        assertEquals(NULL, send("getClipboardGif"));
        // Same file, but the clip now declares image/gif. The clip's MIME type, not the data,
        // decides which getter answers.
        clipboard.setPrimaryClip(new ClipData("g", new String[]{"image/gif"}, new ClipData.Item(uri)));
        assertArrayEquals(png, (byte[]) send("getClipboardGif").get(0));
        assertEquals(NULL, send("getClipboardImage"));
    }

    @Test
    public void gallery() {
        assertEquals(asList("NO_GALLERY_APP", "No app can open the gallery", null), send("openGalleryApp"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "g";
        Intent intent = new Intent(Intent.ACTION_VIEW).setType("image/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        assertEquals(NULL, send("openGalleryApp"));
        // Intent has no value equality, so the string forms are compared.
        assertEquals(intent.toString(), shadowOf(app.getApplication()).getNextStartedActivity().toString());
    }

    @Test
    public void saveImageToGallery() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image must be written to the URI of the first media insert, where this stream is
        // registered.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), out);
        assertEquals(NULL, send("saveImageToGallery", new byte[]{1, 2}, "a.png", "Album"));
        // The row holds the file name and a relative path of Pictures/ followed by the album name.
        assertEquals("_display_name=a.png relative_path=Pictures/Album",
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().toString());
        assertArrayEquals(new byte[]{1, 2}, out.toByteArray());
    }

    @Test
    public void replyCallbackKinds() {
        // Kind 0 answers success without a value, even when given one.
        assertEquals(NULL, reply(0, "x"));
        assertEquals(asList("E", "m", 7L), reply(0, new Failure(new FlutterError("E", "m", 7L))));
        // invoke needs an Outcome, so a bare value fails the cast.
        assertThrows(ClassCastException.class, () -> new ReplyCallback(null, 0).invoke("x"));
        for (int kind = 1; kind <= 12; kind++) {
            assertEquals(asList("E", "m", null), reply(kind, new Failure(new errors.PluginError("E", "m"))));
        }
        // Kind 3 drops its value, while kinds 5 and 11 send theirs.
        assertEquals(NULL, reply(3, "x"));
        assertEquals(asList(7L), reply(5, 7L));
        assertEquals(asList("hi"), reply(11, "hi"));
        // A cast failure inside the handler surfaces from reply.
        assertThrows(ClassCastException.class, () -> reply(5, "x"));
        // From kind 13 on, only an ApiError keeps its code and message.
        for (int kind : new int[]{13, 14, 20}) {
            assertEquals(asList("E", "m", null), reply(kind, new Failure(new apierrors.ApiError("E", "m"))));
            // A PluginError loses its code here, and its simple class name takes its place.
            assertEquals("PluginError", ((List<?>) reply(kind, new Failure(new errors.PluginError("E", "m")))).get(0));
        }
        // Any other throwable becomes its simple class name, its toString, and details giving the
        // cause and stack trace.
        List<?> error = (List<?>) reply(13, new Failure(new IOException("disk")));
        assertEquals(asList("IOException", "java.io.IOException: disk"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.io.IOException: disk\n"));
        assertEquals(asList(asList(1L, 2L)), reply(20, asList(1L, 2L)));
    }
}
