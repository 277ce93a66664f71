// Stand-in for the task library's task factory.
package d8;

public final class gf_2 {
    private gf_2() {
    }

    /** An already-successful task with this result. */
    public static n8.h_2 e(Object result) {
        tasks.TaskCompleter source = new tasks.TaskCompleter();
        source.setResult(result);
        return source.getTask();
    }
}
