// Stand-in for a media library constructor marker.
package playback;

public class DeviceInfoMarker {
}
