package app.bridge2;

/**
 * Marker interface of PlatformBridge.
 */
public interface Bridge {
}
