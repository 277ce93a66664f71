// Stand-in for the URL-launcher plugin's in-app browser activity.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import app.webview.ActionReceiver;
import app.webview.PopupWebChromeClient;
import app.webview.SameWindowWebViewClient;

/**
 * Extras: "url", "enableJavaScript", "enableDomStorage", "headers" (a Bundle of strings). A
 * "close action" broadcast finishes it.
 */
public class WebViewActivity extends Activity {
    public WebView X;

    private final ActionReceiver closeReceiver = new ActionReceiver(0, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X = new WebView(this);
        setContentView(X);
        X.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("enableJavaScript", false));
        X.getSettings().setDomStorageEnabled(getIntent().getBooleanExtra("enableDomStorage", false));
        // window.open is served by PopupWebChromeClient.
        X.getSettings().setSupportMultipleWindows(true);
        X.setWebViewClient(new SameWindowWebViewClient());
        X.setWebChromeClient(new PopupWebChromeClient(this));
        Map<String, String> headers = new HashMap<>();
        Bundle headerBundle = getIntent().getBundleExtra("headers");
        if (headerBundle != null) {
            for (String key : headerBundle.keySet()) {
                headers.put(key, headerBundle.getString(key));
            }
        }
        X.loadUrl(getIntent().getStringExtra("url"), headers);
        e8.z_2.b(this, closeReceiver, new IntentFilter("close action"), 4);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
