/*
 * Holds a clock and a per-priority table of values, and computes how long to wait before the next
 * attempt for a priority; equality and hashing cover both fields.
 */
package app.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Multiplies the priority's delta by 3 for each attempt after the first, raises the result to
     * the time remaining until items if that is larger, and caps it at the priority's maxDelay.
     * Example: delta 30000 at attempt 3 gives 9 × 30000 = 270000 before those bounds are applied.
     */
    public final long computeDelay(Priority priority, long items, int i) {
        long delay = items - this.clock.getTime();
        Values prioValues = (Values) this.values.get(priority);
        long ms = prioValues.delta;
        // A delta below 2 is raised to 2 only for the log term; the multiplier still uses the
        // unmodified delta.
        long raw = ms > 1 ? ms : 2;
        double power = Math.log(10000.0) / Math.log(raw * (i - 1));
        double pow = Math.pow(3.0, (double) (i - 1)) * ms * Math.max(1.0, power);
        return Math.min(Math.max((long) pow, delay), prioValues.maxDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
        }
        return false;
    }

    public final int hashCode() {
        return ((1000003 ^ this.clock.hashCode()) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
