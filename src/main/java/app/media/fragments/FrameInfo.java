/*
 * Immutable record of one frame: presentation time in microseconds, key-frame flag and integer
 * flags; flags comes first in the constructor.
 */
package app.media.fragments;

public final class FrameInfo
{
    public final long timestamp;
    public final boolean keyFrame;
    public final int flags;

    public FrameInfo(int flags, long presentationTimeUs, boolean isKeyFrame)
    {
        this.timestamp = presentationTimeUs;
        this.keyFrame  = isKeyFrame;
        this.flags     = flags;
    }
}
