// Stand-in for the media engine's timeline period.
package b2;

public class t0_2 {
}
