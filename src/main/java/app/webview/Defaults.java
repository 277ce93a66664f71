/*
 * Exposes the single DefaultsCompanion instance as a shared default constant.
 */
package app.webview;

public interface Defaults {
    public static final DefaultsCompanion defaultValue = DefaultsCompanion.INSTANCE;
}
