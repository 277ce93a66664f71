package app.bridge2;

/**
 * Key or parameters serialization.
 */
public interface j0_2 {
}
