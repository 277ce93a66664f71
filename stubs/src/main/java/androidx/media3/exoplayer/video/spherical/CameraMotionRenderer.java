// Stand-in for the media library's camera-motion renderer.
package androidx.media3.exoplayer.video.spherical;

public class CameraMotionRenderer implements androidx.media3.exoplayer.Renderer {
}
