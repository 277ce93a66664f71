// Stand-in for the crash reporter's stack-trace trim strategy.
package trace;

public interface TrimStrategy {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
