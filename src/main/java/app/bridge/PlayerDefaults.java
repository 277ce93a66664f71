/*
 * Interface exposing one shared PlayerDefaultsCompanion instance through its constant defaults
 * field.
 */
package app.bridge;

public interface PlayerDefaults {
    PlayerDefaultsCompanion defaults = PlayerDefaultsCompanion.INSTANCE;
}
