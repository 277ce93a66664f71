// Stand-in for another plugin's generated API error.
package apierrors;

public class ApiError extends Throwable {
    public final String code;
    public final String message;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
