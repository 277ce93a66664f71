/*
 * Size-bounded LinkedHashMap whose $arity picks its behaviour. Variant 0 holds String keys and
 * Long values, keeps at most 32 entries and answers lookups with keys of the wrong type as if they
 * were missing. Any other variant behaves like a plain map capped at 4 entries.
 */
package printer.connection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PrinterCache extends LinkedHashMap {
    public final int $arity;

    /**
     * i, f and z go to LinkedHashMap as initial capacity, load factor and access order, and i2
     * becomes $arity.
     */
    public PrinterCache(int i, float f, boolean z, int i2) {
        super(i, f, z);
        this.$arity = i2;
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.$arity) {
            case 0:
                // In variant 0 a non-String key is reported absent without reaching the map, and
                // so is null.
                return !(obj instanceof String) ? false : super.containsKey((String) obj);
            default:
                return super.containsKey(obj);
        }
    }

    @Override
    public boolean containsValue(Object obj) {
        switch (this.$arity) {
            case 0:
                // Only a Long can match a value in variant 0; for example, the Integer 5 is not
                // found even when 5L is stored.
                return !(obj instanceof Long) ? false : super.containsValue((Long) obj);
            default:
                return super.containsValue(obj);
        }
    }

    @Override
    public Object get(Object obj) {
        switch (this.$arity) {
            case 0:
                // Variant 0 returns null for any non-String key.
                return !(obj instanceof String) ? null : (Long) super.get((String) obj);
            default:
                return super.get(obj);
        }
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                // Variant 0 returns the given default unchanged for a non-String key, even when
                // the default is not a Long.
                return obj instanceof String ? (Long) super.getOrDefault((String) obj, (Long) obj2) : obj2;
            default:
                return super.getOrDefault(obj, obj2);
        }
    }

    @Override
    public Object remove(Object obj) {
        switch (this.$arity) {
            case 0:
                return !(obj instanceof String) ? null : (Long) super.remove((String) obj);
            default:
                return super.remove(obj);
        }
    }

    // Bounds the map: 32 entries for the string-to-time variant, 4 otherwise.
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (this.$arity) {
            case 0:
                // removeEldestEntry is consulted after each put, so with insertion order the 33rd
                // distinct key drops the earliest-inserted one.
                return super.size() > 32;
            default:
                return size() > 4;
        }
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                // Variant 0 removes only when the key is a String and the value a Long; otherwise
                // it returns false and leaves the map unchanged.
                return obj instanceof String && obj2 instanceof Long ? super.remove((String) obj, (Long) obj2) : false;
            default:
                return super.remove(obj, obj2);
        }
    }
}
