// Stand-in for the media engine's analytics component.
package j2;

public class e_2 {
    // Period-queue tracker.
    public r.d1_2 d;

    public androidx.media3.common.Player g;
}
