package app.scheduling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The media engine's audio-manager, network-type, audio-capabilities, audio-release and track-info jobs. */
@RunWith(RobolectricTestRunner.class)
public class MediaPipelineTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Integer> reported = new ArrayList<>();

    @Test
    public void audioManagerIsReadOnAWorkerThread() {
        audio.AudioManagerHolder.audioManager = null;
        assertSame(context.getSystemService("audio"), audioproc.AudioManagers.get(context));
        assertSame(context.getSystemService("audio"), audio.AudioManagerHolder.audioManager);
    }

    @Test
    public void networkTypeFollowsConnectivityBroadcasts() {
        util.NetworkTypeObserver observer = new util.NetworkTypeObserver(context, Runnable::run);
        observer.listeners.add(reported::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(context).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        connect(ConnectivityManager.TYPE_WIFI, 0);
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        connect(ConnectivityManager.TYPE_ETHERNET, 0);
        shadowOf((ConnectivityManager) context.getSystemService("connectivity")).setActiveNetworkInfo(null);
        broadcast();
        shadowOf((TelephonyManager) context.getSystemService("phone")).setTelephonyDisplayInfo(new TelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(Arrays.asList(2, 3, 7, 1, 9), reported);
    }

    @Test
    public void audioCapabilitiesFollowHdmiPlugBroadcasts() {
        List<audio.Capabilities> heard = new ArrayList<>();
        context.sendStickyBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        audio.CapabilitiesMonitor monitor = new audio.CapabilitiesMonitor(context, heard::add);
        monitor.register();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        context.sendBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
                .putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {AudioFormat.ENCODING_AC3})
                .putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(new audio.Capabilities(new int[] {AudioFormat.ENCODING_AC3}, 6)), heard);
    }

    @Test
    public void audioTrackIsReleasedOnItsOwnThread() throws Exception {
        assertEquals("ExoPlayer:AudioTrackReleaseThread", new app.usbprinter.NamedThreadFactory(1).newThread(null).getName());
        List<String> released = new ArrayList<>();
        audio.DefaultSink sink = new audio.DefaultSink(new audio.SinkBuilder(context));
        sink.configure(new AudioFormat.Builder().setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(), new AudioAttributes.Builder().build(), 4096);
        AudioTrack track = sink.audioTrack;
        sink.release(new Handler(Looper.getMainLooper()), () -> released.add("first"));
        ExecutorService executor = k2.y_2.q;
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertNull(k2.y_2.q);
        assertEquals(0, k2.y_2.r);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first"), released);

        k2.y_2.r = 1;
        sink.configure(new AudioFormat.Builder().setSampleRate(8000).build(), new AudioAttributes.Builder().build(), 4096);
        sink.release(new Handler(Looper.getMainLooper()), () -> released.add("second"));
        executor = k2.y_2.q;
        executor.submit(() -> null).get();
        assertSame(executor, k2.y_2.q);
        assertEquals(1, k2.y_2.r);
        executor.shutdown();
        k2.y_2.q = null;
        k2.y_2.r = 0;
    }

    @Test
    public void trackInfosAreMadeOnePerTrackOfTheGroup() {
        b3.l_2 parameters = new b3.l_2();
        b2.w0_2 group = new b2.w0_2(2);
        app.media.fragments.DispatchAdapter factory = new app.media.fragments.DispatchAdapter(1, parameters);
        List<Object> infos = factory.a(0, group, new int[] {4, 3});
        assertEquals(2, infos.size());
        for (int i = 0; i < 2; i++) {
            b3.i_2 info = (b3.i_2) infos.get(i);
            assertArrayEquals(new Object[] {0, group, i, parameters, 4 - i},
                    new Object[] {info.rendererIndex, info.group, info.trackIndex, info.parameters, info.support});
        }
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> factory.a(0, group, new int[] {4}));
    }

    private void connect(int type, int subtype) {
        shadowOf((ConnectivityManager) context.getSystemService("connectivity")).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        broadcast();
    }

    private void broadcast() {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
