package app.bridge2;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Snapshots of screen state that later changes to the state do not affect.
 */
public final class Snapshots {
    private Snapshots() {}

    /**
     * A map becomes an unmodifiable copy and a bundle a copy; any other value is kept as it is.
     */
    public static Object of(Object state) {
        if (state instanceof Map) {
            return Collections.unmodifiableMap(new LinkedHashMap<>((Map<?, ?>) state));
        }
        if (state instanceof Bundle) {
            return new Bundle((Bundle) state);
        }
        return state;
    }
}
