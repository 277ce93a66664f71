/*
 * Throwable that holds a code, a message and arbitrary details; getMessage returns the stored
 * message, because the superclass constructor is never given it.
 */
package quill.clipboard.bridge;

public final class FlutterError extends Throwable {
    public final String code;
    public final String message;
    public final java.lang.Object details;

    public FlutterError(String code, String message, java.lang.Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public final java.lang.String getMessage() {
        return this.message;
    }
}
