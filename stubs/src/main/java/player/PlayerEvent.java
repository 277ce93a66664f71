// Stand-in for the video player plugin's player event.
package player;

public abstract class PlayerEvent {
}
