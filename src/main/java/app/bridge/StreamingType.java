/*
 * Enum of four streaming types, with UNKNOWN for a stream whose type is not one of the other
 * three.
 */
package app.bridge;

public enum StreamingType {
    UNKNOWN,
    SMOOTH,
    DYNAMIC_ADAPTIVE,
    HTTP_LIVE,
}
