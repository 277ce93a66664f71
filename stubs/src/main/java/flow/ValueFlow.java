// Stand-in for the Kotlin coroutines flow.
package flow;

public interface ValueFlow {
    Object collect(Collector collector, kotlin.coroutines.Continuation continuation);
}
