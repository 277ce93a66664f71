// Stand-in for the task library's completion source.
package tasks;

public class TaskSource extends TaskCompleter {
}
