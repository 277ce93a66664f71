// Stand-in for the video player plugin's player event.
package videoplayer;

public abstract class PlayerEvent {
}
