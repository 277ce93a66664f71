// Stand-in for the media engine's subtitle sample.
package d4;

public final class g {
    private final long timeUs;
    private final byte[] data;

    public g(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
