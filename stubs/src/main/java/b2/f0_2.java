// Stand-in for a media library value delivered to player listeners.
package b2;

public class f0_2 {
}
