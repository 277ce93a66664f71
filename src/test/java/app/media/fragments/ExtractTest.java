package app.media.fragments;

import static org.junit.Assert.*;

import app.bridge2.g0_2;
import app.bridge2.h0_2;

import com.google.crypto.tink.shaded.protobuf.h_2;

import androidx.media3.extractor.TrackOutput;

import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.*;

import l9.y2_2;
import l9.z1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Media extraction, keys and ciphers, built as their libraries would. */
@RunWith(RobolectricTestRunner.class)
public class ExtractTest {
    static final String URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
    final HexFormat hex = HexFormat.of();
    final TrackOutput out = new TrackOutput();

    String written() {
        String s = hex.formatHex(out.data.toByteArray());
        out.data.reset();
        return s;
    }

    @Test
    public void writerWalksSamplesAndEncryptionData() {
        var format = new androidx.media3.common.Format();
        var info = new TrackSampleTable();
        info.track = new TrackSampleTable.Track();
        info.flags = new int[] {1};
        var w = new FragmentWriter(out, info, new DefaultSampleValues(), format);
        assertSame(format, out.format);
        assertEquals(1, w.getFlags());
        assertNull(w.findSample());
        var box = new TrackEncryptionBox();
        box.isEncrypted = true;
        box.defaultInitializationVector = hex.parseHex("0102030405060708");
        info.track.sampleDescriptionEncryptionBoxes = new TrackEncryptionBox[] {box};
        TrackFragment f = w.trackFragment;
        f.header = new DefaultSampleValues();
        f.trunLength = new int[] {3, 2};
        f.sampleIsSyncFrameTable = new boolean[] {true};
        w.started = true;
        assertEquals(0x40000001, w.getFlags());
        assertSame(box, w.findSample());
        assertEquals(9, w.writeEncryptionData(1000, 0));
        assertEquals(17, w.writeEncryptionData(1000, 300));
        assertEquals("0801020304050607088801020304050607080001012c000003e8", written());
        box.perSampleIvSize = 8;
        f.definesEncryptionData = true;
        f.sampleHasSubsampleEncryptionTable = new boolean[] {true};
        f.sampleEncryptionData.reset(28, hex.parseHex("1112131415161718" + "0003000a00000064000100000002000300000004"));
        assertEquals(29, w.writeEncryptionData(1000, 5));
        assertEquals("881112131415161718" + "0003000f00000064000100000002000300000004", written());
        box.isEncrypted = false;
        assertEquals(0, w.writeEncryptionData(1000, 0));
        String runs = "";
        for (int i = 0; i < 5; i++) {
            runs += w.advanceSample() + " ";
        }
        assertEquals("true true false true false ", runs);
        w.resetState();
        assertFalse(w.started);
        assertEquals(0, w.sampleIndex + w.runSampleIndex + w.runIndex);
    }

    @Test
    public void cuesAndCaptionsReachTheirOutputs() {
        var sink = new androidx.media3.extractor.text.SubtitleExtractor();
        sink.seekTimeUs = 1000;
        var cue = new androidx.media3.extractor.text.CuesWithTiming();
        cue.cues = q8.f0_2.l().b("hi").g();
        for (long end : new long[] {999, 1000}) {
            cue.endTimeUs = end;
            new DispatchAdapter(12, sink).accept(cue);
        }
        assertEquals(List.of(sink.samples.get(1)), sink.written);
        q8.b0_2 builder = q8.f0_2.l();
        new DispatchAdapter(0, builder).accept(cue);
        assertEquals(List.of(cue), builder.g());
        var owner = new FragmentedMp4Extractor();
        owner.ceaTrackOutputs = new TrackOutput[] {out, out};
        var payload = new androidx.media3.common.util.ParsableByteArray();
        payload.reset(2, hex.parseHex("abcd"));
        new DispatchAdapter(0, owner).consume(1000, payload);
        assertEquals("abcdabcd", written());
    }

    @Test
    public void extractorFactories() {
        assertTrue(new ProviderFactory(0).createExtractors()[0] instanceof FragmentedMp4Extractor);
        assertTrue(new ProviderFactory(1).createExtractors()[0] instanceof b4.d);
        for (int kind : new int[] {28, 0}) {
            assertThrows(ClassNotFoundException.class, () -> new ProviderFactory(kind).getExtractorConstructor());
        }
    }

    d9.a_2 key(int size, byte[] raw) throws GeneralSecurityException {
        var builder = new bc.b_2(15, false);
        builder.y = new d9.e_2(size, "TINK");
        builder.X = new n9.b_2(0, n9.a_2.a(raw));
        builder.Y = 7;
        return (d9.a_2) builder.g();
    }

    @Test
    public void aesSivKeySerialisers() throws Exception {
        var pf = new ProviderFactory(11);
        byte[] raw = "k".repeat(64).getBytes();
        d9.a_2 key = key(64, raw);
        g0_2 s = pf.a(key);
        assertEquals(key, pf.i(s));
        for (String bad : new String[] {"0801", "7f"}) {
            assertThrows(GeneralSecurityException.class, () -> pf.i(g0_2.a(URL, h_2.c(hex.parseHex(bad), 0, bad.length() / 2), null, y2_2.TINK, 7)));
        }
        h0_2 t = pf.d(key.a);
        assertEquals(key.a, pf.j(t));
        l9.y1_2 other = z1_2.G();
        other.i("x");
        assertThrows(IllegalArgumentException.class, () -> pf.j(h0_2.T((z1_2) other.b())));
        assertArrayEquals(raw, ((m9.d) pf.g(key)).key);
        assertThrows(GeneralSecurityException.class, () -> pf.g(key(32, new byte[32])));
        var legacy = new g9.j_2();
        legacy.a = s;
        e9.c_2 primitive = (e9.c_2) new ProviderFactory(0).g(legacy);
        assertEquals("0100000007", hex.formatHex(primitive.prefix));
    }

    @Test
    public void ciphersAndExecutorRelease() throws Exception {
        assertEquals("AES/GCM-SIV/NoPadding", ProviderFactory.getCipher().getAlgorithm());
        a9.b_2.a.set(null);
        assertThrows(GeneralSecurityException.class, ProviderFactory::getCipher);
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(new ProviderFactory(7).f(app, null) instanceof bc.b_2);
        assertEquals("f_2", new ProviderFactory(8).f(app, null).getClass().getSimpleName());
        assertEquals("e_2", new ProviderFactory(0).f(app, null).getClass().getSimpleName());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> queued = executor.submit(() -> { });
        new ProviderFactory(0).accept(executor);
        queued.get();
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
    }
}
