package app.dispatch;

import android.bluetooth.le.ScanFilter;

/**
 * API 33 filters on the advertising data type only.
 */
public final class ScanFilterHelper {
    private ScanFilterHelper() {
    }

    /** Advertisements carrying a complete local name (AD type 0x09). */
    public static ScanFilter.Builder forNames(ScanFilter.Builder builder) {
        return builder.setAdvertisingDataType(0x09);
    }

    /** Advertisements carrying an LE device address (AD type 0x1B). */
    public static ScanFilter.Builder forAddresses(ScanFilter.Builder builder) {
        return builder.setAdvertisingDataType(0x1B);
    }
}
