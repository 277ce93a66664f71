// Stand-in for the Flutter engine's method-call result type.
package channels;

public interface CallResult {
}
