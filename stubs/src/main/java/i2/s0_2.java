// Stand-in for the media engine's player holder.
package i2;

public class s0_2 {
    // Analytics component.
    public j2.e_2 c;
}
