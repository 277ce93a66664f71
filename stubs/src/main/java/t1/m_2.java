// Stand-in for the emoji library's font loader.
package t1;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

public class m_2 {
    // Lock for r0.
    public final Object Y = new Object();

    public Executor r0;

    // Loads on r0; the stand-in font is the system default typeface.
    public void a(k_2 callback) {
        Executor executor;
        synchronized (Y) {
            executor = r0;
        }
        executor.execute(() -> callback.b(Typeface.DEFAULT));
    }
}
