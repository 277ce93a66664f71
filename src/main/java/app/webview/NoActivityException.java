/*
 * Unchecked error with a fixed code and message; getMessage returns that field, not a constructor
 * argument.
 */
package app.webview;

public final class NoActivityException extends RuntimeException {
    public final String code = "NO_ACTIVITY";
    public final String message = "Launching a URL requires a foreground activity.";

    @Override
    public String getMessage() {
        return this.message;
    }
}
