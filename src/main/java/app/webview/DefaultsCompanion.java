/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package app.webview;

/**
 * Companion singleton of Defaults.
 */
public final class DefaultsCompanion {
    public static final DefaultsCompanion INSTANCE = new DefaultsCompanion();

    private DefaultsCompanion() {
    }
}
