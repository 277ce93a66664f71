// Stand-in for the lifecycle library's insertion-ordered linked map.
package androidx.arch.core.internal;

public class SafeIterableMap {
    public Entry start;
    public Entry end;
    public int size;

    public Entry get(Object key) {
        Entry entry = start;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    public static class Entry {
        public final Object key;
        public final Object value;
        public Entry next;
        public Entry previous;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
