// Stand-in for the Flutter engine's method channel.
package channels;

public class Channel extends od.p_2 {
    public Channel(String name, Messenger messenger) {
        super(name, messenger);
    }

    public void setCallHandler(CallHandler handler) {
        b(handler == null ? null : (call, result) -> handler.onMethodCall((ChannelCall) call, (CallResult) result));
    }
}
