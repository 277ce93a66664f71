// Stand-in for the Kotlin coroutines continuation.
package coroutines;

public interface Continuation {
}
