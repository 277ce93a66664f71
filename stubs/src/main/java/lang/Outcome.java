// Stand-in for the Kotlin runtime's Result.
package lang;

/** value is the success value, or a Failure holding the exception. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOf(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
