// Stand-in for the crash reporter's middle-out stack-trace trimmer.
package trimming;

public class MiddleOut implements trace.TrimStrategy {
    private final int keep;

    // Keeps 2^exponent frames at each end, so MiddleOut(9) leaves at most 1024.
    public MiddleOut(int exponent) {
        keep = 1 << exponent;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= 2 * keep) {
            return elements;
        }
        StackTraceElement[] out = new StackTraceElement[2 * keep];
        System.arraycopy(elements, 0, out, 0, keep);
        System.arraycopy(elements, elements.length - keep, out, keep, keep);
        return out;
    }
}
