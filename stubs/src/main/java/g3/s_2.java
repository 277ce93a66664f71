// Stand-in for the media engine's extractors factory interface.
package g3;

public interface s_2 {
    p_2[] c();
}
