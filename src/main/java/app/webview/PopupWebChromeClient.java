/*
 * Handles page requests for new windows by giving the browser a fresh WebView whose client sends
 * its navigations back to the activity's main web view.
 */
package app.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class PopupWebChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public PopupWebChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        PopupWebViewClient popupWebViewClient = new PopupWebViewClient(this);
        WebView popupView = new WebView(this.activity.webview.getContext());
        popupView.setWebViewClient(popupWebViewClient);
        ((WebView.WebViewTransport) message.obj).setWebView(popupView);
        message.sendToTarget();
        return true;
    }
}
