// Stand-in for the analytics SDK's feature flags.
package com.google.android.gms.measurement.internal;

public enum MeasurementFlags {
    TRIGGER_NOTIFICATIONS
}
