// Stand-in for the media library's state transform.
package playback;

public interface StateTransform {
    Object apply(Object state);
}
