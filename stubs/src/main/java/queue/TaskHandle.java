// Stand-in for the task-queue library's task handle.
package queue;

public class TaskHandle {
    private final Integer id;
    /** Holds the task's TaskState. */
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final Runnable starter;

    public TaskHandle(Integer id, kotlin.jvm.internal.Ref.ObjectRef holder, Runnable starter) {
        this.id = id;
        this.holder = holder;
        this.starter = starter;
    }

    public Integer id() {
        return id;
    }
}
