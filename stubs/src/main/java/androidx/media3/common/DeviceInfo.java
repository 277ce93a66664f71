// Stand-in for the media library's playback device info.
package androidx.media3.common;

public class DeviceInfo {
}
