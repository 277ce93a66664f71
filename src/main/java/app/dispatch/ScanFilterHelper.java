package app.dispatch;

import android.bluetooth.le.ScanFilter;

import java.util.Arrays;

/**
 * API 33 filters on advertising data of one type that starts with the given bytes.
 */
public final class ScanFilterHelper {
    private ScanFilterHelper() {
    }

    /** Advertisements whose complete local name (AD type 0x09) starts with data. */
    public static ScanFilter.Builder forNames(ScanFilter.Builder builder, byte[] data) {
        return builder.setAdvertisingDataTypeWithData(0x09, data, fullMask(data));
    }

    /** Advertisements whose LE device address (AD type 0x1B) starts with data. */
    public static ScanFilter.Builder forAddresses(ScanFilter.Builder builder, byte[] data) {
        return builder.setAdvertisingDataTypeWithData(0x1B, data, fullMask(data));
    }

    private static byte[] fullMask(byte[] data) {
        byte[] mask = new byte[data.length];
        Arrays.fill(mask, (byte) 0xFF);
        return mask;
    }
}
