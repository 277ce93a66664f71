// Stand-in for the media library's audio capabilities monitor.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;

import java.util.function.Consumer;

public class AudioCapabilitiesReceiver {
    public final Context context;
    public final Consumer<AudioCapabilities> listener;
    /** An AudioAttributes, or null. */
    public Object audioAttributes;
    /** An AudioDeviceInfo, or null. */
    public Object routedDevice;
    public AudioCapabilities audioCapabilities;

    public AudioCapabilitiesReceiver(Context context, Consumer<AudioCapabilities> listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Registers for HDMI plug changes (ActionReceiver kind 4) and reads the current capabilities. */
    public AudioCapabilities register() {
        android.content.Intent sticky = context.registerReceiver(new app.webview.ActionReceiver(4, this),
                new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        audioCapabilities = AudioCapabilities.getCapabilities(context, sticky, audioAttributes, routedDevice);
        return audioCapabilities;
    }

    public void onNewAudioCapabilities(AudioCapabilities changed) {
        if (!changed.equals(audioCapabilities)) {
            audioCapabilities = changed;
            listener.accept(changed);
        }
    }
}
