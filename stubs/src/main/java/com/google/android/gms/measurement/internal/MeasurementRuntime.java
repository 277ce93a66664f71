// Stand-in for the analytics SDK's runtime.
package com.google.android.gms.measurement.internal;

import java.util.EnumSet;
import java.util.Set;

public class MeasurementRuntime {
    public final MeasurementLogger logger;
    public final MeasurementScheduler scheduler;
    public final Config config = new Config();

    public MeasurementRuntime(MeasurementLogger logger, MeasurementScheduler scheduler) {
        this.logger = logger;
        this.scheduler = scheduler;
    }

    /** Throws when the component was not created. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Config {
        public final Set<MeasurementFlags> enabled = EnumSet.noneOf(MeasurementFlags.class);

        public boolean isEnabled(String packageName, MeasurementFlags flag) {
            return enabled.contains(flag);
        }
    }
}
