package printer.connection;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * $arity picks the behaviour: 0 tests a map entry for staleness, any other value calls set on the
 * argument with now.
 */
public final class StaleEntryPredicate implements Function1 {
    public final int $arity;

    public final long now;

    public StaleEntryPredicate(long j, int i) {
        this.$arity = i;
        this.now = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                {
                    // An entry is stale once it is older than 15 seconds.
                    Map.Entry entry = (Map.Entry) obj;
                    Object value = entry.getValue();
                    long longValue = ((Number) value).longValue();
                    // Both times are elapsedRealtime milliseconds from print: stamped at 10000, an
                    // entry is stale at 25001.
                    return this.now - longValue > 15000L;
                }
            default:
                ((MutablePreferences) obj).set(ra.j_2.b, this.now);
                return null;
        }
    }
}
