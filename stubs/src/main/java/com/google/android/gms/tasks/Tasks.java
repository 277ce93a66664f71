// Stand-in for the task library's task factory.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    /** An already-successful task with this result. */
    public static Task forResult(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.getTask();
    }
}
