// Stand-in for the media library's audio output capabilities.
package audio;

import java.util.Arrays;

public final class Capabilities {
    public final int[] encodings;
    public final int maxChannelCount;

    public Capabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Capabilities && Arrays.equals(encodings, ((Capabilities) other).encodings)
                && maxChannelCount == ((Capabilities) other).maxChannelCount;
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(encodings) + maxChannelCount;
    }
}
