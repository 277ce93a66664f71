// Stand-in for an outside cache handle marker.
package cache;

public interface CacheHandle {
}
