// Stand-in for the generated bridge code's error wrapper.
package quill.clipboard.bridge;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class ErrorLists {
    /** FlutterError: [code, message, details]; any other: [simple name, toString, cause and stack trace]. */
    public static List wrapError(Throwable exception) {
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            return Arrays.asList(error.code, error.message, error.details);
        }
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
