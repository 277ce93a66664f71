// Stand-in for the media library's audio capabilities resolver.
package audio;

import android.content.Context;

public class CapabilitiesResolver {
    /** The kind-18 bridge asked about offload. */
    public final app.bridge2.PlatformBridge offloadProvider;
    public Capabilities capabilities;

    /** With a context the capabilities are watched; without one the holder's are used. */
    public CapabilitiesResolver(shared.Holder holder) {
        offloadProvider = (app.bridge2.PlatformBridge) holder.delegate;
        capabilities = (Capabilities) holder.capabilities;
        if (holder.context != null) {
            capabilities = new CapabilitiesMonitor((Context) holder.context, changed -> capabilities = changed).register();
        }
    }

    public OffloadSupport getOffloadSupport(media.Format format, media.AudioAttrs attributes) {
        return offloadProvider.getOffloadSupport(format, attributes);
    }
}
