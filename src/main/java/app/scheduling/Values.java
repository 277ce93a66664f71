package app.scheduling;

/**
 * Backoff values of one priority: delta is the base delay and maxDelay the cap, both in ms.
 */
public final class Values {
    public final long delta;
    public final long maxDelay;

    public Values(long delta, long maxDelay) {
        this.delta = delta;
        this.maxDelay = maxDelay;
    }

    public final boolean equals(Object obj) {
        return obj instanceof Values && ((Values) obj).delta == delta && ((Values) obj).maxDelay == maxDelay;
    }

    public final int hashCode() {
        return (Long.hashCode(delta) * 1000003) ^ Long.hashCode(maxDelay);
    }

    public final String toString() {
        return "Values{delta=" + delta + ", maxDelay=" + maxDelay + "}";
    }
}
