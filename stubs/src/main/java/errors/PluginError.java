// Stand-in for another plugin's generated API error.
package errors;

public class PluginError extends Throwable {
    public final String code;
    public final String message;

    public PluginError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
