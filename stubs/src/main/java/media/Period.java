// Stand-in for the media library's timeline period.
package media;

public class Period {
    public Object uid;
    public int windowIndex;
    public long windowOffsetUs;
}
