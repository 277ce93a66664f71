// Stand-in for the media library's per-track info.
package b3;

public final class i_2 {
    public final int rendererIndex;
    public final b2.w0_2 group;
    public final int trackIndex;
    public final l_2 parameters;
    public final int support;

    public i_2(int rendererIndex, b2.w0_2 group, int trackIndex, l_2 parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
