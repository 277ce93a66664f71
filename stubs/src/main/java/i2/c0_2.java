// Stand-in for the media engine's player implementation.
package i2;

public class c0_2 implements androidx.media3.common.Player {
    // The engine's current timeline; empty until media is set.
    private final Object timeline = new Object();

    public Object E() {
        return timeline;
    }
}
