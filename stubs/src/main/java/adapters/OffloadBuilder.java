// Stand-in for the media library's offload support builder.
package adapters;

public class OffloadBuilder {
    public boolean supported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    public audio.OffloadSupport build() {
        return new audio.OffloadSupport(supported, gaplessSupported, speedChangeSupported);
    }
}
