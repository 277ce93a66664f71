/*
 * Immutable value holder for web view settings and request headers, compared and hashed by all
 * three fields.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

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
        // Requires the exact class, so subclasses never compare equal; headers are compared by the
        // map's own equals, so two distinct maps with the same entries match.
        if (o == null || !o.getClass().equals(WebViewOptions.class)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        WebViewOptions webViewOptions = (WebViewOptions) o;
        if (!Intrinsics.areEqual(this.enableJavaScript, webViewOptions.enableJavaScript) || !Intrinsics.areEqual(this.enableDomStorage, webViewOptions.enableDomStorage) || !Intrinsics.areEqual(this.headers, webViewOptions.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = WebViewOptions.class.hashCode();
        // Folds each field in with a factor of 31, starting from the class hash; a null headers
        // map contributes 0, since Objects.hashCode returns 0 for null.
        return (((((result * 31) + Objects.hashCode(this.enableJavaScript)) * 31) + Objects.hashCode(this.enableDomStorage)) * 31) + Objects.hashCode(this.headers);
    }

    @Override
    public String toString() {
        return "WebViewOptions(enableJavaScript=" + this.enableJavaScript + ", enableDomStorage=" + this.enableDomStorage + ", headers=" + this.headers + ')';
    }
}
