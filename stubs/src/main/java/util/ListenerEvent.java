// Stand-in for the media library's listener-set event.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
