// Stand-in for the task library's task.
package n8;

public abstract class h_2 extends tasks.Task {
}
