// Stand-in for the task library's complete-listener.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
