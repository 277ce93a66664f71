/*
 * Immutable value holder for one browser display option, with value-based equality, hashing and a
 * readable string form.
 */
package app.webview;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserOptions {
    public final boolean showTitle;

    public BrowserOptions(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public boolean equals(Object o) {
        // An exact class match is required, so instances of any subclass never compare equal.
        if (o == null || !o.getClass().equals(BrowserOptions.class)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        BrowserOptions browserOptions = (BrowserOptions) o;
        if (!Intrinsics.areEqual(this.showTitle, browserOptions.showTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = BrowserOptions.class.hashCode();
        // Mixes the class's hash with the boxed flag's hash, for example classHash * 31 + 1231
        // when showTitle is true.
        return (result * 31) + Objects.hashCode(this.showTitle);
    }

    @Override
    public String toString() {
        return "BrowserOptions(showTitle=" + this.showTitle + ')';
    }
}
