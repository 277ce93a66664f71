// Stand-in for the media engine's analytics component.
package j2;

public class e_2 {
    // Period-queue tracker.
    public r.d1_2 d;

    public b2.q0_2 g;
}
