// Stand-in for the Flutter engine's method channel.
package channel;

public abstract class MethodChannel {
    /** Invokes a Dart method; callback is an nd.o or null. */
    public abstract void a(String method, Object arguments, Object callback);

    public void invokeMethod(String method, Object arguments, Object callback) {
        a(method, arguments, callback);
    }
}
