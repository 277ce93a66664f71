/*
 * Builds fragmented-MP4 sample writers, subtitle and caption consumers, extractor factories,
 * AES-SIV key serialisers and cipher helpers directly, and checks their outputs down to the byte.
 * Bytes written to the shared TrackOutput are read back as hex by written, which also empties the
 * buffer, so each assertion sees only what the preceding step wrote. ProviderFactory is selected
 * by an integer kind, and the same class is used here as extractor factory, key serialiser,
 * primitive builder and executor closer.
 */
package app.media.fragments;

import static org.junit.Assert.*;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import androidx.media3.extractor.TrackOutput;

import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.*;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.KeyTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Media extraction, keys and ciphers, built as their libraries would. */
@RunWith(RobolectricTestRunner.class)
public class ExtractTest {
    /**
     * Type URL used to build deliberately malformed key serialisations.
     */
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
        // Once started with an encrypted box, bit 30 is set on top of the sample's own flag 1.
        assertEquals(0x40000001, w.getFlags());
        assertSame(box, w.findSample());
        // With no clear bytes, 9 bytes are written: one size byte and the 8-byte IV. With 300
        // clear bytes, the size byte gains its high bit (08 becomes 88) and a subsample block
        // follows: count 1, then 300 as 012c and 1000 as 000003e8, so 1 + 8 + 2 + 6 = 17.
        assertEquals(9, w.writeEncryptionData(1000, 0));
        assertEquals(17, w.writeEncryptionData(1000, 300));
        assertEquals("0801020304050607088801020304050607080001012c000003e8", written());
        box.perSampleIvSize = 8;
        f.definesEncryptionData = true;
        f.sampleHasSubsampleEncryptionTable = new boolean[] {true};
        // The 8-byte per-sample IV is followed by 20 bytes of subsample data, 28 bytes in all.
        f.sampleEncryptionData.reset(28, hex.parseHex("1112131415161718" + "0003000a00000064000100000002000300000004"));
        // The 5 extra clear bytes are added to the first subsample's clear count, turning 000a
        // into 000f, and 1 + 8 + 20 = 29 bytes are written.
        assertEquals(29, w.writeEncryptionData(1000, 5));
        assertEquals("881112131415161718" + "0003000f00000064000100000002000300000004", written());
        box.isEncrypted = false;
        // An unencrypted box writes nothing and returns 0.
        assertEquals(0, w.writeEncryptionData(1000, 0));
        String runs = "";
        for (int i = 0; i < 5; i++) {
            runs += w.advanceSample() + " ";
        }
        // With runs of 3 and 2 samples, advanceSample returns false on the last sample of each
        // run, so at the third and fifth calls.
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
        cue.cues = com.google.common.collect.ImmutableList.builder().add("hi").build();
        // With the seek time at 1000, only the cue ending at 1000 reaches the written list; the
        // one ending at 999 does not.
        for (long end : new long[] {999, 1000}) {
            cue.endTimeUs = end;
            new DispatchAdapter(12, sink).accept(cue);
        }
        assertEquals(List.of(sink.samples.get(1)), sink.written);
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        new DispatchAdapter(0, builder).accept(cue);
        assertEquals(List.of(cue), builder.build());
        var owner = new FragmentedMp4Extractor();
        owner.ceaTrackOutputs = new TrackOutput[] {out, out};
        var payload = new androidx.media3.common.util.ParsableByteArray();
        payload.reset(2, hex.parseHex("abcd"));
        // The payload goes to each CEA track output, and both slots hold out, so abcd appears
        // twice.
        new DispatchAdapter(0, owner).consume(1000, payload);
        assertEquals("abcdabcd", written());
    }

    @Test
    public void extractorFactories() {
        assertTrue(new ProviderFactory(0).createExtractors()[0] instanceof FragmentedMp4Extractor);
        assertTrue(new ProviderFactory(1).createExtractors()[0] instanceof b4.d);
        for (int kind : new int[] {28, 0}) {
            // Neither kind 28 nor kind 0 can load an extractor constructor class.
            assertThrows(ClassNotFoundException.class, () -> new ProviderFactory(kind).getExtractorConstructor());
        }
    }

    /**
     * Returns an AES-SIV key of the given size over raw, using the TINK output prefix and id 7.
     */
    com.google.crypto.tink.daead.AesSivKey key(int size, byte[] raw) throws GeneralSecurityException {
        var builder = new bc.b_2(15, false);
        builder.y = new com.google.crypto.tink.daead.AesSivParameters(size, "TINK");
        builder.X = new com.google.crypto.tink.util.SecretBytes(0, com.google.crypto.tink.util.Bytes.copyFrom(raw));
        builder.Y = 7;
        return (com.google.crypto.tink.daead.AesSivKey) builder.g();
    }

    @Test
    public void aesSivKeySerialisers() throws Exception {
        var pf = new ProviderFactory(11);
        byte[] raw = "k".repeat(64).getBytes();
        com.google.crypto.tink.daead.AesSivKey key = key(64, raw);
        ProtoKeySerialization s = pf.serializeKey(key);
        assertEquals(key, pf.parseKey(s));
        // "0801" and the single byte "7f" are both rejected as key payloads. The length argument
        // is half the hex length, which is the byte count.
        for (String bad : new String[] {"0801", "7f"}) {
            assertThrows(GeneralSecurityException.class, () -> pf.parseKey(ProtoKeySerialization.create(URL, ByteString.copyFrom(hex.parseHex(bad), 0, bad.length() / 2), null, OutputPrefixType.TINK, 7)));
        }
        ProtoParametersSerialization t = pf.serializeParameters(key.parameters);
        assertEquals(key.parameters, pf.parseParameters(t));
        KeyTemplate.Builder other = KeyTemplate.newBuilder();
        other.setTypeUrl("x");
        // A template with the type URL "x" is rejected by parseParameters with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> pf.parseParameters(ProtoParametersSerialization.create((KeyTemplate) other.build())));
        assertArrayEquals(raw, ((com.google.crypto.tink.subtle.AesSiv) pf.constructPrimitive(key)).key);
        // A 32-byte key is refused when the primitive is built, while the 64-byte key above
        // succeeds.
        assertThrows(GeneralSecurityException.class, () -> pf.constructPrimitive(key(32, new byte[32])));
        var legacy = new com.google.crypto.tink.internal.LegacyProtoKey();
        legacy.serialization = s;
        com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead primitive = (com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead) new ProviderFactory(0).constructPrimitive(legacy);
        // With the TINK prefix, the identifier is the byte 01 followed by the key id 7 as four
        // big-endian bytes.
        assertEquals("0100000007", hex.formatHex(primitive.identifier));
    }

    @Test
    public void ciphersAndExecutorRelease() throws Exception {
        assertEquals("AES/GCM-SIV/NoPadding", ProviderFactory.getCipher().getAlgorithm());
        // With the thread-local cipher cleared, getCipher throws GeneralSecurityException instead
        // of returning a cipher.
        com.google.crypto.tink.aead.subtle.AesGcmSiv.localAesGcmSivCipher.set(null);
        assertThrows(GeneralSecurityException.class, ProviderFactory::getCipher);
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(new ProviderFactory(7).create(app, null) instanceof bc.b_2);
        assertEquals("f_2", new ProviderFactory(8).create(app, null).getClass().getSimpleName());
        assertEquals("e_2", new ProviderFactory(0).create(app, null).getClass().getSimpleName());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> queued = executor.submit(() -> { });
        // accept shuts the executor down. The task already queued still finishes, but new work is
        // rejected.
        new ProviderFactory(0).accept(executor);
        queued.get();
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
    }
}
