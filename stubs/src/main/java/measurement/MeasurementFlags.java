// Stand-in for the analytics SDK's feature flags.
package measurement;

public enum MeasurementFlags {
    TRIGGER_NOTIFICATIONS
}
