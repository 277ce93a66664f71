// Stand-in for the media engine's extractor interface.
package g3;

public interface p_2 {
}
