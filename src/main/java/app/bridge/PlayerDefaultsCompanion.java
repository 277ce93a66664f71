/*
 * Singleton holder with a private constructor and one INSTANCE.
 */
package app.bridge;

public final class PlayerDefaultsCompanion {
    public static final PlayerDefaultsCompanion INSTANCE = new PlayerDefaultsCompanion();

    private PlayerDefaultsCompanion() {
    }
}
