// Stand-in for the media engine's timed cue group.
package d4;

public class a_2 {
    public com.google.common.collect.ImmutableList a;

    // Start time.
    public long b;

    // Duration.
    public long c;

    // End time.
    public long d;
}
