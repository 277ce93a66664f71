// Stand-in for the video player plugin's event channel.
package videoplayer;

public class SinkHolder {
    /** An io.flutter.plugin.common.EventChannel.EventSink while Dart listens, else null. */
    public Object sink;
}
