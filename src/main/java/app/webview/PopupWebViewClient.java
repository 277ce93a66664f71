/*
 * Redirects every URL the popup view tries to open into the owning activity's main web view;
 * returning true stops the popup from loading it itself.
 */
package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PopupWebViewClient extends WebViewClient {
    public final PopupWebChromeClient owner;

    public PopupWebViewClient(PopupWebChromeClient popupWebChromeClient) {
        this.owner = popupWebChromeClient;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        this.owner.activity.webview.loadUrl(request.getUrl().toString());
        return true;
    }
}
