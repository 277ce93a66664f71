// Stand-in for an outside cache source.
package cache;

public interface CacheSource {
}
