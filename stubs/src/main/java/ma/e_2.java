// Stand-in for the encoder library's object encoder context.
package ma;

import java.io.IOException;

/** Writes named fields; each call returns the context. */
public interface e_2 {
    e_2 a(c_2 field, Object value) throws IOException;

    e_2 e(c_2 field, int value) throws IOException;

    e_2 b(c_2 field, boolean value) throws IOException;
}
