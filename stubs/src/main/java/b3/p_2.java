// Stand-in for the media library's track-info factory.
package b3;

public interface p_2 {
    com.google.common.collect.ImmutableList a(int rendererIndex, b2.w0_2 group, int[] support);
}
