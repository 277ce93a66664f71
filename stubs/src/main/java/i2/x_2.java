// Stand-in for the media library's player-state holder.
package i2;

public class x_2 {
    public final State a = new State();

    public static final class State {
        public b2.f0_2 c1_2;
    }
}
