// Stand-in for the Kotlin coroutines collector that forwards values while a job is active.
package flow;

import java.util.concurrent.CancellationException;

public class ForwardingCollector implements Collector {
    private final kotlin.jvm.internal.Ref.ObjectRef last;
    private final Collector downstream;
    private final jobs.Job job;

    public ForwardingCollector(kotlin.jvm.internal.Ref.ObjectRef last, Collector downstream, jobs.Job job) {
        this.last = last;
        this.downstream = downstream;
        this.job = job;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        if (!job.isActive()) {
            throw new CancellationException("Job was cancelled");
        }
        last.element = value;
        return downstream.emit(value, continuation);
    }
}
