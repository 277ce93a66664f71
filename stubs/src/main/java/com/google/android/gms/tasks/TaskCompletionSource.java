// Stand-in for the task library's completion source.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final Task task = new Task() {
    };

    public Task getTask() {
        return task;
    }

    /** Throws IllegalStateException when the task is already complete. */
    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Throws IllegalStateException when the task is already complete. */
    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object result) {
        return task.complete(result, null);
    }
}
