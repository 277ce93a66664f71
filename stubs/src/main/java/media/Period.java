// Stand-in for the media library's timeline period.
package media;

public class Period {
    public int windowIndex;
    public long windowOffsetUs;
}
