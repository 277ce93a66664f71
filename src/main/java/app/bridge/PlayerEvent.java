package app.bridge;

/**
 * Base of the events queued for the video event sink.
 */
public abstract class PlayerEvent extends videoplayer.PlayerEvent {
}
