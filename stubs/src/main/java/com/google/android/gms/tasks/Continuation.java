// Stand-in for the task library's continuation.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
