// Stand-in for the media engine's player interface.
package b2;

public interface q0_2 {
}
