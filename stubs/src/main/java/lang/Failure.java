// Stand-in for the Kotlin runtime's Result failure wrapper.
package lang;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
