// Stand-in for a media library value delivered to player listeners.
package b2;

public class e_2 {
}
