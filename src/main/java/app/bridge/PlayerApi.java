package app.bridge;

/**
 * The player operations the Dart side calls; PlayerController implements them.
 */
public interface PlayerApi {
}
