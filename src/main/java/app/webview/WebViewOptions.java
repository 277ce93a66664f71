package app.webview;

import util.Equality;

import java.util.Map;

/**
 * Value object. Equality and hash cover both flags and the headers map.
 */
public final class WebViewOptions {
    public final boolean enableJavaScript;
    public final boolean enableDomStorage;
    public final Map<String, String> headers;

    public WebViewOptions(boolean enableJavaScript, boolean enableDomStorage, Map<String, String> headers) {
        this.enableJavaScript = enableJavaScript;
        this.enableDomStorage = enableDomStorage;
        this.headers = headers;
    }

    @Override
    public boolean equals(Object o) {
        // Requires an exact class match before the field comparison.
        if (o == null || !o.getClass().equals(WebViewOptions.class)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        WebViewOptions webViewOptions = (WebViewOptions) o;
        // Headers are compared with the map's own equals, so two maps with the same entries in any
        // order are equal.
        if (!Equality.equal(this.enableJavaScript, webViewOptions.enableJavaScript) || !Equality.equal(this.enableDomStorage, webViewOptions.enableDomStorage) || !Equality.equal(this.headers, webViewOptions.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = WebViewOptions.class.hashCode();
        // Folds each field in with factor 31 after the class seed. For example, seed s gives
        // ((s·31 + h1)·31 + h2)·31 + h3.
        return (((((result * 31) + Equality.hash(this.enableJavaScript)) * 31) + Equality.hash(this.enableDomStorage)) * 31) + Equality.hash(this.headers);
    }

    @Override
    public String toString() {
        return "WebViewOptions(enableJavaScript=" + this.enableJavaScript + ", enableDomStorage=" + this.enableDomStorage + ", headers=" + this.headers + ')';
    }
}
