// Stand-in for the media library's position info.
package media;

public class PositionInfo {
    public final int windowIndex;
    public final long positionMs;

    public PositionInfo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
