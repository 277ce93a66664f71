// Stand-in for the media library's AudioTrack provider.
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public interface TrackProvider {
    TrackProvider DEFAULT = (format, attributes, bufferSize) -> new AudioTrack.Builder().setAudioFormat(format)
            .setAudioAttributes(attributes).setBufferSizeInBytes(bufferSize).build();

    AudioTrack create(AudioFormat format, AudioAttributes attributes, int bufferSize);
}
