// Stand-in for the media engine's media format.
package b2;

public class r_2 {
}
