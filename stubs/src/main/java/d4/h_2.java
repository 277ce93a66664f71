// Stand-in for the media engine's subtitle sample sink.
package d4;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    // Every sample.
    public final List c = new ArrayList();

    // Start cutoff; TIME_UNSET means none.
    public long j = -9223372036854775807L;

    public final List<g> written = new ArrayList<>();

    // Outputs one sample.
    public void f(g sample) {
        written.add(sample);
    }
}
