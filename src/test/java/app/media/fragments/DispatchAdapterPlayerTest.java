package app.media.fragments;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The player listener-set events, built as the engine's listener set would run them. */
public class DispatchAdapterPlayerTest {

    @Test
    public void eachKindCallsItsListenerMethod() {
        List<Object> got = new ArrayList<>();
        b2.o0_2 listener = new b2.o0_2() {
            public void e(b2.f0_2 value) {
                got.add(value);
            }

            public void m(b2.e_2 value) {
                got.add(value);
            }

            public void o(d2.c_2 value) {
                got.add(value);
            }

            public void r(b2.h0_2 value) {
                got.add(value);
            }

            public void x(List value) {
                got.add(value);
            }
        };
        i2.x_2 state = new i2.x_2();
        state.a.c1_2 = new b2.f0_2();
        List<Object> values = Arrays.asList(new b2.f0_2(), new b2.e_2(), new d2.c_2(), state, new b2.h0_2(),
                Collections.singletonList("a"));
        for (int i = 0; i < values.size(); i++) {
            new DispatchAdapter(19 + i, values.get(i)).invoke(listener);
        }
        assertEquals(Arrays.asList(values.get(0), values.get(1), values.get(2), state.a.c1_2, values.get(4), values.get(5)), got);
    }
}
