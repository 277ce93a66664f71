// Stand-in for the task-queue library's queue; callers hold its monitor.
package queue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskQueue {
    public final Set<Task> running = new HashSet<>();
    public final Set<Task> pending = new HashSet<>();
    public final HashMap<Integer, Task> tasksById = new HashMap<>();
    /** Tasks in the order they were processed. */
    public final List<Task> processed = new ArrayList<>();

    public synchronized void process(Task task) {
        processed.add(task);
    }
}
