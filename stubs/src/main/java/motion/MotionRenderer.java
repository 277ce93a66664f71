// Stand-in for the media library's camera-motion renderer.
package motion;

public class MotionRenderer implements renderers.Renderer {
}
