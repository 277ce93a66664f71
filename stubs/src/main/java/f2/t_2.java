// Stand-in for the media engine's timed-payload consumer interface.
package f2;

public interface t_2 {
    void i(long timeUs, e2.t_2 payload);
}
