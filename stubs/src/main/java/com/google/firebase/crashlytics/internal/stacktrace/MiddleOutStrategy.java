// Stand-in for the crash reporter's middle-out stack-trace trimmer.
package com.google.firebase.crashlytics.internal.stacktrace;

public class MiddleOutStrategy implements StackTraceTrimmingStrategy {
    private final int keep;

    // Keeps 2^exponent frames at each end, so MiddleOutStrategy(9) leaves at most 1024.
    public MiddleOutStrategy(int exponent) {
        keep = 1 << exponent;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 2 * keep) {
            return elements;
        }
        StackTraceElement[] out = new StackTraceElement[2 * keep];
        System.arraycopy(elements, 0, out, 0, keep);
        System.arraycopy(elements, elements.length - keep, out, keep, keep);
        return out;
    }
}
