// Stand-in for the video player plugin's event channel.
package videoplayer;

public class SinkHolder {
    /** A messaging.EventSink while Dart listens, else null. */
    public Object sink;
}
