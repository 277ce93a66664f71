package app.media;

/**
 * Base of the player engine.
 */
public abstract class AbstractPlayer {
    public abstract void seekTo(long positionMs, int itemIndex);
}
