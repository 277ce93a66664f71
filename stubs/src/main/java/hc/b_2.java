// Stand-in for the label-printer SDK's Bluetooth channel kinds.
package hc;

public enum b_2 {
    PRINTING_CHANNEL,
    STATUS_CHANNEL
}
