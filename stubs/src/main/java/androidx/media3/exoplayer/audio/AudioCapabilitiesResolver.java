// Stand-in for the media library's audio capabilities resolver.
package androidx.media3.exoplayer.audio;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;

import app.bridge2.PlatformBridge;

public class AudioCapabilitiesResolver {
    /** The kind-18 bridge asked about offload. */
    public final PlatformBridge offloadProvider;
    public AudioCapabilities audioCapabilities;

    /** With a context the capabilities are watched; without one the holder's are used. */
    public AudioCapabilitiesResolver(shared.Holder holder) {
        offloadProvider = (PlatformBridge) holder.delegate;
        audioCapabilities = (AudioCapabilities) holder.capabilities;
        if (holder.context != null) {
            audioCapabilities = new AudioCapabilitiesReceiver((Context) holder.context, changed -> audioCapabilities = changed).register();
        }
    }

    public AudioOffloadSupport getOffloadSupport(Format format, AudioAttributes attributes) {
        return offloadProvider.getOffloadSupport(format, attributes);
    }
}
