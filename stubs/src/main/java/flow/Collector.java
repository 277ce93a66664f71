// Stand-in for the Kotlin coroutines flow collector.
package flow;

public interface Collector {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
