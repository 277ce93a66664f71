// Stand-in for the media library's audio sink builder.
package audio;

import android.content.Context;

public class SinkBuilder {
    public boolean built;
    public groups.Group processorChain;
    public CapabilitiesResolver resolver;
    public app.bridge2.PlatformBridge offloadProvider;
    public TrackProvider trackProvider;
    public Capabilities capabilities;

    public SinkBuilder(Context context) {
    }
}
