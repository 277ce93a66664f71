// Stand-in for the Kotlin runtime's createFailure.
package d8;

public final class ad_2 {
    private ad_2() {
    }

    /** Wraps the throwable as a failure value; never throws. */
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
