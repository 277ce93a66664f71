package quill.clipboard.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.provider.MediaStore;

import app.DartSide;
import app.MainActivity;
import app.bridge2.PlatformBridge;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import lang.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipboardBridgeTest {
    private static final List<Object> NULL = Collections.singletonList(null);
    private final MainActivity app = DartSide.start();
    private final Context context = app.getApplication();
    private final ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
    private final List<Object> sent = new ArrayList<>();

    private List<?> send(String name, Object... args) {
        return (List<?>) DartSide.send(app.engine, ClipboardApiSetup.getCodec(),
                "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi." + name, asList(args));
    }

    /** As an async API method's completion: the one reply the callback sends. */
    private Object reply(int kind, Object value) {
        PlatformBridge bridge = new PlatformBridge(0, (binary.BinaryReply) b -> sent.add(ClipboardApiSetup.getCodec().decode(b)),
                new pipes.Pipe(new channels.MessageChannel(null, "c", ClipboardApiSetup.getCodec(), null), null), true);
        assertSame(UnitValue.INSTANCE, new ReplyCallback(bridge, kind).invoke(new Outcome(value)));
        return sent.remove(0);
    }

    @Test
    public void attachAnswersSevenChannelsAndDetachClearsThem() {
        assertSame(ClipboardApiSetup.getCodec(), ClipboardApiSetup.getCodec());
        String[] names = {"getClipboardHtml", "copyHtmlToClipboard", "getClipboardImage", "copyImageToClipboard",
            "getClipboardGif", "openGalleryApp", "saveImageToGallery"};
        for (String name : names) {
            assertNotNull(send(name));
        }
        app.engine.destroy();
        for (String name : names) {
            assertNull(send(name));
        }
    }

    @Test
    public void html() {
        assertEquals(NULL, send("getClipboardHtml"));
        assertEquals(NULL, send("copyHtmlToClipboard", "<b>hi</b>"));
        assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(asList("<b>hi</b>"), send("getClipboardHtml"));
    }

    @Test
    public void imagesGoThroughACacheFile() throws IOException {
        assertEquals(NULL, send("getClipboardImage"));
        assertEquals(NULL, send("copyImageToClipboard", new byte[]{1, 2}));
        Uri uri = clipboard.getPrimaryClip().getItemAt(0).getUri();
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(new File(uri.getPath()).toPath()));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) send("getClipboardImage").get(0));
        assertEquals(NULL, send("getClipboardGif"));
        clipboard.setPrimaryClip(new ClipData("g", new String[]{"image/gif"}, new ClipData.Item(uri)));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) send("getClipboardGif").get(0));
        assertEquals(NULL, send("getClipboardImage"));
    }

    @Test
    public void gallery() {
        assertEquals(asList("NO_GALLERY_APP", "No app can open the gallery", null), send("openGalleryApp"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "g";
        Intent intent = new Intent(Intent.ACTION_VIEW).setType("image/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
        assertEquals(NULL, send("openGalleryApp"));
        assertEquals(intent.toString(), shadowOf(app.getApplication()).getNextStartedActivity().toString());
    }

    @Test
    public void saveImageToGallery() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(context.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        assertEquals(NULL, send("saveImageToGallery", new byte[]{1, 2}, "a.png", "Album"));
        ContentValues row = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("a.png", row.get("_display_name"));
        assertEquals("Pictures/Album", row.get("relative_path"));
        assertArrayEquals(new byte[]{1, 2}, out.toByteArray());
    }

    @Test
    public void replyKindsZeroToTwelve() {
        assertEquals(NULL, reply(0, "x"));
        assertEquals(asList("E", "m", 7L), reply(0, new Failure(new FlutterError("E", "m", 7L))));
        assertThrows(ClassCastException.class, () -> new ReplyCallback(null, 0).invoke("x"));
        for (int kind = 1; kind <= 12; kind++) {
            assertEquals(asList("E", "m", null), reply(kind, new Failure(new errors.PluginError("E", "m"))));
        }
        assertEquals(NULL, reply(3, "x"));
        assertEquals(asList(7L), reply(5, 7L));
        assertEquals(asList("hi"), reply(11, "hi"));
        assertThrows(ClassCastException.class, () -> reply(5, "x"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void replyKindsFromThirteenKeepOnlyApiErrors() {
        for (int kind : new int[]{13, 14, 20}) {
            assertEquals(asList("E", "m", null), reply(kind, new Failure(new apierrors.ApiError("E", "m"))));
            assertEquals("PluginError", ((List<?>) reply(kind, new Failure(new errors.PluginError("E", "m")))).get(0));
        }
        List<?> error = (List<?>) reply(13, new Failure(new IOException("disk")));
        assertEquals(asList("IOException", "java.io.IOException: disk"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.io.IOException: disk\n"));
        assertEquals(asList(asList(1L, 2L)), reply(20, asList(1L, 2L)));
    }
}
