// Stand-in for the task library's completion source.
package n8;

public class i_2 extends tasks.TaskCompleter {
    public void b(Object result) {
        setResult(result);
    }

    public void a(Exception exception) {
        setException(exception);
    }
}
