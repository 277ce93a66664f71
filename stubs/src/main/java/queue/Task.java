// Stand-in for the task-queue library's task.
package queue;

public class Task {
    public volatile TaskHandle handle;
    public final Runnable onHandleSet;

    public Task(Runnable onHandleSet) {
        this.onHandleSet = onHandleSet;
    }
}
