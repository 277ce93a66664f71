// Stand-in for a media library value delivered to player listeners.
package d2;

public class c_2 {
}
