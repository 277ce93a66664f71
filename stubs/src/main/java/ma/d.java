// Stand-in for the encoder library's object encoder.
package ma;

import java.io.IOException;

public interface d {
    void a(Object value, Object context) throws IOException;
}
