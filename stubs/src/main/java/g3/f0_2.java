// Stand-in for a media engine marker interface.
package g3;

public interface f0_2 {
}
