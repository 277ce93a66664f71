// Stand-in for the media library's player listener.
package b2;

import java.util.List;

public interface o0_2 {
    void e(f0_2 value);

    void m(e_2 value);

    void o(d2.c_2 value);

    void r(h0_2 value);

    void x(List list);
}
