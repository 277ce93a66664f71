package app.bridge;

/**
 * Type of MethodCallHandler.target; PlayerController implements it.
 */
public interface PlayerApi {
}
