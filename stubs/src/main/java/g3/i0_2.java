// Stand-in for the media engine's track output.
package g3;

public interface i0_2 {
    void b(b2.r_2 format);

    // Consumes length bytes from data's position.
    void f(e2.t_2 data, int length, int part);
}
