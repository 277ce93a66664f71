// Stand-in for the emoji library's loader callback.
package t1;

import java.util.concurrent.ThreadPoolExecutor;

public class k_2 {
    private final d8.ch callback;
    private final ThreadPoolExecutor executor;

    public k_2(d8.ch callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void b(Object font) {
        try {
            callback.b(font);
        } finally {
            executor.shutdown();
        }
    }

    public void a(Throwable failure) {
        try {
            callback.a(failure);
        } finally {
            executor.shutdown();
        }
    }
}
