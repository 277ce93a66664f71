// Stand-in for the Flutter engine's method-call result.
package channel;

public interface ChannelResult extends nd.o {
    default void success(Object result) {
        b(result);
    }

    default void error(String code, String message, Object details) {
        c(code, message, details);
    }

    default void notImplemented() {
        a();
    }
}
