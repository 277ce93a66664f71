// Stand-in for the Flutter engine's method channel.
package messaging;

public class MethodChannel extends od.p_2 {
    /** The handler last set, for the engine host. */
    public handlers.MethodHandler handler;

    public MethodChannel(binary.Messenger messenger, String name, Object codec, Object taskQueue) {
        super(name, messenger, codec);
    }

    public void setHandler(handlers.MethodHandler handler) {
        this.handler = handler;
        b(handler);
    }
}
