// Stand-in for the camera library's request with its callback.
package e0;

import java.util.List;

public class a_2 {
    public Callback b;

    public interface Callback {
        void onError(Throwable error);

        void k(List results);
    }
}
