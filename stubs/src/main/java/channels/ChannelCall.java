// Stand-in for the Flutter engine's method call.
package channels;

public class ChannelCall extends od.m_2 {
    public final String method;

    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
        this.method = method;
    }
}
