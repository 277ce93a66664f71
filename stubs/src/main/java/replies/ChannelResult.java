// Stand-in for the Flutter engine's method-call result.
package replies;

public interface ChannelResult {
    void success(Object result);

    void notImplemented();
}
