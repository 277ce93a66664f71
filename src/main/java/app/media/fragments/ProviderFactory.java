package app.media.fragments;

import app.media.fragments.FragmentedMp4Extractor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.bridge2.g0_2;
import app.bridge2.h0_2;
import app.bridge2.j0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;

import l9.u1_2;
import l9.v0_2;
import l9.y0_2;
import l9.y1_2;
import l9.y2_2;
import l9.z1_2;

/**
 * As in DispatchAdapter, kind picks the behaviour in methods that serve several roles, and each
 * branch expects its own argument type.
 */
public final class ProviderFactory
        implements androidx.media3.extractor.ExtractorsFactory,
        t9.d, androidx.media3.common.util.Consumer, c7.f_2,
        com.it_nomads.fluttersecurestorage.ciphers.c_2, com.it_nomads.fluttersecurestorage.ciphers.j_2,
        g9.c0_2, g9.x_2,
        g9.v_2, g9.f_2,
        g9.d, ee.c_2, n.a_2
{
    public final int kind;

    static final int KIND_CIPHER_SUPPLIER = 11;

    public ProviderFactory(int kind)
    {
        this.kind = kind;
    }

    /**
     * A null cipher and an IllegalStateException from a9.b_2.a.get() both become
     * GeneralSecurityException. Only the second keeps a cause.
     */
    public static Cipher getCipher() throws GeneralSecurityException
    {
        try
        {
            Cipher cipher = (Cipher) a9.b_2.a.get();

            if(cipher != null)
            {
                return cipher;
            }

            throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
        }
        catch(IllegalStateException e)
        {
            throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
        }
    }

    /**
     * Puts the raw key bytes into a key proto and returns key data marked SYMMETRIC, with sivKey's
     * output prefix and sivKey.d.
     */
    @Override public final g0_2 a(e8.a0_2 parameters) throws GeneralSecurityException
    {
        d9.a_2 sivKey = (d9.a_2) parameters;

        com.google.crypto.tink.shaded.protobuf.v_2 keyProto = v0_2.C();

        byte[] keyBytes = ((n9.a_2) sivKey.b.y).b();

        com.google.crypto.tink.shaded.protobuf.g keyValue = com.google.crypto.tink.shaded.protobuf.h_2.c(keyBytes, 0, keyBytes.length);

        keyProto.e();

        v0_2.z((v0_2) keyProto.y, keyValue);

        v0_2 key = (v0_2) keyProto.b();

        u1_2 material = u1_2.SYMMETRIC;

        return g0_2.a("type.googleapis.com/google.crypto.tink.AesSivKey", key.f(), material, e9.a_2.a(sivKey.a.b), sivKey.d);
    }

    /**
     * Every call shuts down the given executor. Tasks already submitted still run, but new ones
     * are rejected.
     */
    @Override public final void accept(Object obj)
    {
        ((ExecutorService) obj).shutdown();
    }

    @Override public final Object apply_2(Object obj)
    {
        int i = this.kind;

        switch(i)
        {
            case 5:

                SQLiteDatabase db = (SQLiteDatabase) obj;

                String[] emptyArgs = new String[0];

                String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";

                // The join with events returns only contexts that still have events. DISTINCT
                // lists each context once.
                Cursor cursor = db.rawQuery(query, emptyArgs);

                try
                {
                    ArrayList res = new ArrayList();

                    while(cursor.moveToNext())
                    {
                        v6.i_2 builder = v6.j_2.a();

                        String name = cursor.getString(1);

                        builder.H(name);


                        int priorityCode = cursor.getInt(2);

                        builder.Y = f7.a_2.b(priorityCode);


                        String extras = cursor.getString(3);

                        // A null extras column stays null. Other values are Base64-decoded with
                        // default flags.
                        byte[] extrasBytes = (extras == null)? null : Base64.decode(extras, 0);

                        builder.X = extrasBytes;

                        v6.j_2 context = builder.s();

                        res.add(context);
                    }

                    return res;
                }
                finally
                {
                    cursor.close();
                }

            case 6:

                Cursor countCursor = (Cursor) obj;

                // True when the cursor has at least one row. This branch does not close the
                // cursor.
                int count = countCursor.getCount();

                return (count > 0);

            default:

                // Other kinds return the argument unchanged.
                return obj;
        }
    }

    @Override public final boolean b(View view)
    {
        return view.hasFocus();
    }

    @Override public final androidx.media3.extractor.Extractor[] createExtractors()
    {
        switch(this.kind)
        {
            case 0:
                return new androidx.media3.extractor.Extractor[]{ new FragmentedMp4Extractor(androidx.media3.extractor.text.DefaultSubtitleParserFactory.DEFAULT, 16) };

            default:
                return new androidx.media3.extractor.Extractor[]{ new b4.d() };
        }
    }

    /**
     * The template carries the type URL, a format holding params.a and the output prefix from
     * params.b.
     */
    @Override public final h0_2 d(x8.j_2 parameters) throws GeneralSecurityException
    {
        d9.e_2 params = (d9.e_2) parameters;

        y1_2 template = z1_2.G();

        template.i("type.googleapis.com/google.crypto.tink.AesSivKey");

        com.google.crypto.tink.shaded.protobuf.v_2 format = y0_2.C();

        format.e();

        y0_2.z((y0_2) format.y, params.a);

        y0_2 formatProto = (y0_2) format.b();

        template.j(formatProto.f());
        template.h(e9.a_2.a(params.b));

        z1_2 proto = (z1_2) template.b();

        return h0_2.T(proto);
    }

    @Override public final com.it_nomads.fluttersecurestorage.ciphers.a_2 f(Context context, wb.h_2 callInfo) throws Exception
    {
        switch(this.kind)
        {
            case 7:
                return new bc.b_2(context, callInfo);

            case 8:
                return new com.it_nomads.fluttersecurestorage.ciphers.f_2(context, callInfo);

            default:

                return new com.it_nomads.fluttersecurestorage.ciphers.e_2(context, callInfo);
        }
    }

    @Override public final Object g(e8.a0_2 key) throws GeneralSecurityException
    {
        int kind = this.kind;

        switch(kind)
        {
            // The parameters are checked by d9.c_2.a before the key bytes are read.
            case KIND_CIPHER_SUPPLIER:

                d9.a_2 sivKey = (d9.a_2) key;

                d9.c_2.a(sivKey.a);

                n9.a_2 keyMaterial = (n9.a_2) sivKey.b.y;

                byte[] keyBytes = keyMaterial.b();

                return new m9.d(keyBytes, sivKey.c);

            default:

                g0_2 keyData = ((g9.j_2) key).a;

                g9.j_2.d(keyData);

                Integer keyIdObj = keyData.r0;

                x8.b_2 rawKey = (x8.b_2) g9.b_2.d.a(x8.b_2.class, keyData.x).a(keyData.X);

                y2_2 prefix = keyData.Z;

                byte[] prefixBytes;

                switch(prefix)
                {
                    case RAW:
                        prefixBytes = g9.t_2.a.b();

                        break;

                    // LEGACY and CRUNCHY share one prefix built from the key id; TINK uses a
                    // different one. Any other type throws.
                    case LEGACY:
                    case CRUNCHY:

                        g9.t_2 outputPrefix = g9.t_2.a(keyIdObj);

                        prefixBytes = outputPrefix.b();

                        break;

                    case TINK:
                        g9.t_2 tinkPrefix = g9.t_2.b(keyIdObj);

                        prefixBytes = tinkPrefix.b();

                        break;

                    default:
                        throw new GeneralSecurityException("unknown output prefix type " + prefix.b());
                }

                return new e9.c_2(rawKey, prefix, prefixBytes);
        }
    }

    /**
     * Only version 0 is accepted. The key size comes from the stored key's byte length. A parse
     * failure becomes GeneralSecurityException without a cause, and a wrong type URL throws
     * IllegalArgumentException instead.
     */
    @Override public final e8.a0_2 i(j0_2 keyFormat) throws GeneralSecurityException
    {
        g0_2 format = (g0_2) keyFormat;

        if((format.x.equals("type.googleapis.com/google.crypto.tink.AesSivKey")))
        {
            try
            {
                com.google.crypto.tink.shaded.protobuf.n_2 registry = com.google.crypto.tink.shaded.protobuf.n_2.a();

                v0_2 keyFormatProto = v0_2.D(format.X, registry);

                int version = keyFormatProto.B();

                if(version!=0)
                {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }

                rc.a_2 builder =d9.e_2.b();

                int keySizeBytes = keyFormatProto.A().size();

                builder.x(keySizeBytes);

                builder.y = e9.a_2.b(format.Z);

                d9.e_2 params = builder.f();

                bc.b_2 keyBuilder = new bc.b_2(15, false);

                keyBuilder.X = null;
                keyBuilder.Y = null;
                keyBuilder.y = params;

                byte[] keyBytes = keyFormatProto.A().g();

                keyBuilder.X = new n9.b_2(0, n9.a_2.a(keyBytes));
                keyBuilder.Y = format.r0;

                return keyBuilder.g();
            }
            catch(f0_2 e)
            {
                throw new GeneralSecurityException("Parsing AesSivKey failed");
            }
        }
        else
        {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
        }
    }

    /**
     * Same checks as i, but the key size is read from the format instead of being counted from key
     * bytes.
     */
    @Override public final x8.j_2 j(h0_2 protoKey) throws GeneralSecurityException
    {
        z1_2 template = (z1_2) protoKey.X;

        String typeUrl = template.E();

        if((typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")))
        {
            y0_2 format;

            try
            {
                com.google.crypto.tink.shaded.protobuf.n_2 registry = com.google.crypto.tink.shaded.protobuf.n_2.a();

                format = y0_2.D(template.F(), registry);

                int version = format.B();

                if(version!=0)
                {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            }
            catch(f0_2 e)
            {
                throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
            }

            rc.a_2 builder =d9.e_2.b();

            int keySize = format.A();

            builder.x(keySize);

            builder.y = e9.a_2.b(template.D());

            d9.e_2 params = builder.f();

            return params;
        }
        else
        {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters: " + template.E());
        }
    }

    /**
     * Kind 28 returns the FLAC extractor's int constructor only when FlacLibrary.isAvailable()
     * returns TRUE, and null otherwise. Other kinds return the MIDI extractor's no-argument
     * constructor. A missing class throws ClassNotFoundException.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException
    , NoSuchMethodException, InvocationTargetException
    {
        int kind = this.kind;

        Constructor objectObj = null;

        switch(kind)
        {
            case 28:
                String isAvailable = "isAvailable";

                Object isAvailableObj = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod(isAvailable).invoke(null);

                Boolean isAvailableBoolean = Boolean.TRUE;

                // Written as TRUE.equals(...) so a null result counts as unavailable, with no
                // NullPointerException.
                if(isAvailableBoolean.equals(isAvailableObj))
                {
                    Class cls = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.Extractor.class);

                    Constructor constructor;
                    Class[] parameterTypes = new Class[]{int.class};
                    constructor = cls.getConstructor(parameterTypes);

                    objectObj = constructor;
                }

                break;

            default:

                Class cls = Class.forName("androidx.media3.decoder.midi.MidiExtractor");

                Class subClass = cls.asSubclass(androidx.media3.extractor.Extractor.class);

                Class[] parameterTypes = null;

                objectObj = subClass.getConstructor(parameterTypes);

                break;

        }

        return objectObj;
    }

    @Override public final Object l(t9.t_2 container)
    {
        int kind = this.kind;

        switch(kind)
        {
            case 19:

                return FirebaseSessionsRegistrar.b(container);

            case 3:

                t9.r_2 qualifier = t9.r_2.a(bb.a_2.class);

                Set set = container.b(qualifier);

                bb.c_2 instance = bb.c_2.X;

                if(instance == null)
                {
                    synchronized(bb.c_2.class)
                    {
                        // X is read again under the lock so two threads cannot both create an
                        // instance. Later calls reuse the stored one.
                        instance = bb.c_2.X;

                        if(instance == null)
                        {
                            instance = new bb.c_2(0);

                            bb.c_2.X = instance;
                        }
                    }
                }
                return new bb.b_2(set, instance);

            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

}
