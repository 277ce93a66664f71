// Stand-in for the task-queue library's task state.
package queue;

public interface TaskState {
    boolean isBlocking();
}
