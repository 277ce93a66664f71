// Stand-in for the event transport library's flush task.
package upload;

public class FlushTask {
    public final runtime.Transport transport;

    public FlushTask(runtime.Transport transport) {
        this.transport = transport;
    }
}
