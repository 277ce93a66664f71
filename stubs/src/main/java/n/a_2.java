// Stand-in for a marker interface of the media engine's extension loading.
package n;

public interface a_2 {
}
