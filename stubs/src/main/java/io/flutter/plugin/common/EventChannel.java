// Stand-in for the Flutter engine's event channel (its event sink only).
package io.flutter.plugin.common;

public final class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String code, String message, Object details);
    }
}
