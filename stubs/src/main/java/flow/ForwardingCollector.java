// Stand-in for the Kotlin coroutines collector that forwards values while a job is active.
package flow;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public class ForwardingCollector implements Collector {
    private final Ref.ObjectRef last;
    private final Collector downstream;
    private final jobs.Job job;

    public ForwardingCollector(Ref.ObjectRef last, Collector downstream, jobs.Job job) {
        this.last = last;
        this.downstream = downstream;
        this.job = job;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (!job.isActive()) {
            throw new CancellationException("Job was cancelled");
        }
        last.element = value;
        return downstream.emit(value, continuation);
    }
}
