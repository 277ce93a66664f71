// Stand-in for the media library's media format.
package media;

public class Format {
    public String sampleMimeType;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
}
