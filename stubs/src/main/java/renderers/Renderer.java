// Stand-in for the media library's renderer.
package renderers;

public interface Renderer {
}
