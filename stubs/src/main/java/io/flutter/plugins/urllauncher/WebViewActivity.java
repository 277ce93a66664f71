// Stand-in for the URL-launcher plugin's in-app browser activity.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import app.webview.ActionReceiver;
import app.webview.PopupWebChromeClient;
import app.webview.SameWindowWebViewClient;

/**
 * Extras: "url", "enableJavaScript", "enableDomStorage", "headers" (a Bundle of strings). A
 * "close action" broadcast finishes it.
 */
public class WebViewActivity extends Activity {
    public WebView webview;

    private final ActionReceiver closeReceiver = new ActionReceiver(0, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        setContentView(webview);
        webview.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("enableJavaScript", false));
        webview.getSettings().setDomStorageEnabled(getIntent().getBooleanExtra("enableDomStorage", false));
        // window.open is served by PopupWebChromeClient.
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebViewClient(new SameWindowWebViewClient());
        webview.setWebChromeClient(new PopupWebChromeClient(this));
        Map<String, String> headers = new HashMap<>();
        // The plugin's own activity reads request headers from the Browser.EXTRA_HEADERS extra;
        // this stub reads them from an extra named "headers".
        Bundle headerBundle = getIntent().getBundleExtra("headers");
        if (headerBundle != null) {
            for (String key : headerBundle.keySet()) {
                headers.put(key, headerBundle.getString(key));
            }
        }
        webview.loadUrl(getIntent().getStringExtra("url"), headers);
        ContextCompat.registerReceiver(this, closeReceiver, new IntentFilter("close action"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unlike the plugin's activity, this stub has no back-key handling that steps back through the
     * web view's history.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
