// Stand-in for the media library's playback device info.
package media;

public class DeviceInfo {
}
