package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sends every link back through loadUrl on the view that was clicked.
 */
public final class SameWindowWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the view from loading the URL a second time itself.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
