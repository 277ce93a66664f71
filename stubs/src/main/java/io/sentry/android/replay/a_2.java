// Stand-in for a merged lambda class of the crash reporter's replay library.
package io.sentry.android.replay;

public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((androidx.media3.exoplayer.audio.AudioSink.Listener) target).onAudioTrackReleased();
                return;
            case 8:
                ((androidx.camera.core.SurfaceOutput) target).close();
                return;
        }
    }
}
