// Stand-in for the media library's renderer event listener.
package renderers;

public interface EventListener {
}
