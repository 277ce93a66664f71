// Stand-in for the media library's media format.
package androidx.media3.common;

public class Format {
    public String sampleMimeType;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
}
