/*
 * Starts the url_launcher web view activity under Robolectric with a URL, JavaScript enabled and a
 * headers bundle. It then checks how the activity loads pages, handles link clicks and popup
 * windows, and reacts to broadcasts. The headers bundle is filled before `controller.setup()`,
 * since the extras are read during setup.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.webkit.*;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {

    private final Bundle headers = new Bundle();
    private final ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
            new Intent().putExtra("url", "https://a.test").putExtra("enableJavaScript", true).putExtra("headers", headers));
    private final WebViewActivity activity = controller.get();

    /** A request as the web view hands it to its clients; only its URL is read. */
    private static WebResourceRequest request(String url) {
        // A dynamic proxy answers any method with the same parsed Uri, so no platform
        // implementation of the request is needed.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    private void broadcast(String action) {
        activity.sendBroadcast(new Intent(action));
        // Idling the main looper lets registered receivers run before the caller checks the
        // activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsTheUrlAndKeepsLinksInTheViewOrSendsPopupLinksToIt() {
        headers.putString("a", "b");
        controller.setup();
        ShadowWebView main = shadowOf(activity.webview);
        assertEquals("https://a.test", main.getLastLoadedUrl());
        assertEquals(Map.of("a", "b"), main.getLastAdditionalHttpHeaders());
        assertTrue(activity.webview.getSettings().getJavaScriptEnabled());
        // A link clicked in the main view is loaded into that same view, and the client reports it
        // handled.
        assertTrue(main.getWebViewClient().shouldOverrideUrlLoading(activity.webview, request("https://a.test/x")));
        assertEquals("https://a.test/x", main.getLastLoadedUrl());
        int[] sent = {0};
        // The handler counts each message delivered to it and returns true to mark it handled, so
        // sent[0] shows whether the activity sent the transport message back.
        Message message = Message.obtain(new Handler(Looper.getMainLooper(), m -> ++sent[0] > 0));
        message.obj = activity.webview.new WebViewTransport();
        // onCreateWindow puts a new popup web view into the transport and sends the message, which
        // arrives once the looper is idled.
        assertTrue(main.getWebChromeClient().onCreateWindow(activity.webview, false, true, message));
        WebView popup = ((WebView.WebViewTransport) message.obj).getWebView();
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent[0]);
        // The popup forwards its links to the main view and loads nothing itself.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request("https://b.test")));
        assertEquals("https://b.test", main.getLastLoadedUrl());
        assertNull(shadowOf(popup).getLastLoadedUrl());
    }

    @Test
    public void onlyTheCloseActionFinishesAndDestroyUnregisters() {
        controller.setup();
        broadcast("other");
        assertFalse(activity.isFinishing());
        // Only the action "close action" finishes the activity; the other action was ignored.
        broadcast("close action");
        assertTrue(activity.isFinishing());
        // The second activity is destroyed before the broadcast, and its unchanged finishing state
        // shows destroy unregisters its receiver.
        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup().destroy().get();
        broadcast("close action");
        assertFalse(second.isFinishing());
    }
}
