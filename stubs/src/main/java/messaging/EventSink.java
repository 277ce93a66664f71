// Stand-in for the Flutter engine's event sink.
package messaging;

public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
