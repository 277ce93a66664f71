/*
 * Interface exposing one shared PlayerConfigCompanion instance through its constant defaults
 * field.
 */
package app.bridge;

public interface PlayerConfig {
    PlayerConfigCompanion defaults = PlayerConfigCompanion.INSTANCE;
}
