// Stand-in for the media library's audio capabilities monitor.
package audio;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.function.Consumer;

public class CapabilitiesMonitor {
    public final Context context;
    public final Consumer<Capabilities> listener;
    /** A media.AudioAttrs, or null. */
    public Object attributes;
    /** An AudioDeviceInfo, or null. */
    public Object routedDevice;
    public Capabilities capabilities;

    public CapabilitiesMonitor(Context context, Consumer<Capabilities> listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Registers for HDMI plug changes (ActionReceiver kind 4) and reads the current capabilities. */
    public Capabilities register() {
        android.content.Intent sticky = context.registerReceiver(new app.webview.ActionReceiver(4, this),
                new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        capabilities = CapabilitiesReader.fromIntent(context, sticky, attributes, routedDevice);
        return capabilities;
    }

    public void onCapabilitiesChanged(Capabilities changed) {
        if (!changed.equals(capabilities)) {
            capabilities = changed;
            listener.accept(changed);
        }
    }
}
