/*
 * Serves many unrelated factory and function interfaces from one class, with kind picking the
 * branch inside apply, createExtractors, both create methods, constructPrimitive and
 * getExtractorConstructor; the remaining instance methods ignore it. serializeKey and parseKey
 * turn an AES-SIV key into its proto form and back, and serializeParameters and parseParameters do
 * the same for its parameters; the two parsers check the type URL and accept only version 0. apply
 * with kind 5 supplies the transport contexts that DispatchAdapter's scheduling branch iterates.
 * kind is the only instance state and is final.
 */
package app.media.fragments;

import app.media.fragments.FragmentedMp4Extractor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.internal.KeyManagerRegistry;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;

import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate.Builder;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import com.it_nomads.fluttersecurestorage.CipherCallInfo;
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher;

public final class ProviderFactory
        implements ExtractorsFactory,
        ComponentFactory, Consumer, SQLiteEventStore.Function,
        com.it_nomads.fluttersecurestorage.ciphers.StorageCipherFactory, com.it_nomads.fluttersecurestorage.ciphers.j_2,
        KeySerializer.KeySerializationFunction, ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction, KeyParser.KeyParsingFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction, views.ViewPredicate, n.a_2
{
    /**
     * Chosen at construction; a kind not named in a switch takes that switch's default branch, so
     * one value can mean different things in different methods.
     */
    public final int kind;

    /**
     * Kind that makes constructPrimitive build an AesSiv directly from the key bytes.
     */
    static final int KIND_CIPHER_SUPPLIER = 11;

    public ProviderFactory(int kind)
    {
        this.kind = kind;
    }

    /**
     * A null cipher and an IllegalStateException from AesGcmSiv.localAesGcmSivCipher.get() both become
     * GeneralSecurityException. Only the second keeps a cause.
     */
    public static Cipher getCipher() throws GeneralSecurityException
    {
        try
        {
            Cipher cipher = (Cipher) com.google.crypto.tink.aead.subtle.AesGcmSiv.localAesGcmSivCipher.get();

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
     * output prefix and sivKey.idRequirement.
     */
    @Override public final ProtoKeySerialization serializeKey(Key parameters) throws GeneralSecurityException
    {
        com.google.crypto.tink.daead.AesSivKey sivKey = (com.google.crypto.tink.daead.AesSivKey) parameters;

        GeneratedMessageLite.Builder keyProto = AesSivKey.newBuilder();

        // The raw key material; ByteString.copyFrom copies it into the proto, so later changes to
        // keyBytes do not reach the key.
        byte[] keyBytes = ((Bytes) sivKey.keyBytes.bytes).toByteArray();

        com.google.crypto.tink.shaded.protobuf.ByteString keyValue = com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(keyBytes, 0, keyBytes.length);

        // Makes the builder's instance writable before it is changed directly below.
        keyProto.copyOnWrite();

        AesSivKey.setKeyValue((AesSivKey) keyProto.instance, keyValue);

        AesSivKey key = (AesSivKey) keyProto.build();

        KeyMaterialType material = KeyMaterialType.SYMMETRIC;

        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesSivKey", key.toByteString(), material, AesSivProtoSerialization.toProtoOutputPrefixType(sivKey.parameters.variant), sivKey.idRequirement);
    }

    /**
     * shutdown stops new tasks but lets queued ones finish; it does not wait for them.
     */
    @Override public final void accept(Object obj)
    {
        ((ExecutorService) obj).shutdown();
    }

    @Override public final Object apply(Object obj)
    {
        int i = this.kind;

        // Kind 5 reads transport contexts from a database, 6 tells whether a cursor has rows, and
        // any other kind returns its input unchanged.
        switch(i)
        {
            case 5:

                SQLiteDatabase db = (SQLiteDatabase) obj;

                String[] emptyArgs = new String[0];

                // The join keeps only contexts that have at least one event, and distinct stops a
                // context with many events from appearing more than once.
                String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";

                Cursor cursor = db.rawQuery(query, emptyArgs);

                try
                {
                    ArrayList res = new ArrayList();

                    while(cursor.moveToNext())
                    {
                        TransportContext.Builder builder = TransportContext.builder();

                        String name = cursor.getString(1);

                        builder.setBackendName(name);


                        // Stored as an integer code and turned back into a priority value by
                        // PriorityMapping.
                        int priorityCode = cursor.getInt(2);

                        builder.priority = PriorityMapping.valueOf(priorityCode);


                        String extras = cursor.getString(3);

                        // Extras are kept as Base64 text decoded with the default flags; a null
                        // column stays null rather than becoming an empty array.
                        byte[] extrasBytes = (extras == null)? null : Base64.decode(extras, 0);

                        builder.extras = extrasBytes;

                        TransportContext context = builder.build();

                        res.add(context);
                    }

                    // Empty when no context has events.
                    return res;
                }
                finally
                {
                    // Closed whether the loop finishes or throws.
                    cursor.close();
                }

            case 6:

                Cursor countCursor = (Cursor) obj;

                int count = countCursor.getCount();

                // Any row at all gives true; a cursor with 0 rows gives false.
                return (count > 0);

            default:

                return obj;
        }
    }

    @Override public final boolean test(View view)
    {
        // hasFocus is true when the view itself or one of its descendants holds focus.
        return view.hasFocus();
    }

    @Override public final Extractor[] createExtractors()
    {
        // Kind 0 gives a fragmented MP4 extractor using the default subtitle parser factory and
        // flag value 16; every other kind gives a b4.d.
        switch(this.kind)
        {
            case 0:
                return new Extractor[]{ new FragmentedMp4Extractor(DefaultSubtitleParserFactory.DEFAULT, 16) };

            default:
                return new Extractor[]{ new b4.d() };
        }
    }

    /**
     * The template carries the type URL, a format holding params.keySizeBytes and the output prefix from
     * params.variant.
     */
    @Override public final ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException
    {
        com.google.crypto.tink.daead.AesSivParameters params = (com.google.crypto.tink.daead.AesSivParameters) parameters;

        Builder template = KeyTemplate.newBuilder();

        template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey");

        GeneratedMessageLite.Builder format = AesSivKeyFormat.newBuilder();

        format.copyOnWrite();

        AesSivKeyFormat.setKeySize((AesSivKeyFormat) format.instance, params.keySizeBytes);

        AesSivKeyFormat formatProto = (AesSivKeyFormat) format.build();

        template.setValue(formatProto.toByteString());
        template.setOutputPrefixType(AesSivProtoSerialization.toProtoOutputPrefixType(params.variant));

        KeyTemplate proto = (KeyTemplate) template.build();

        return ProtoParametersSerialization.create(proto);
    }

    @Override public final StorageCipher create(Context context, CipherCallInfo callInfo) throws Exception
    {
        // Kinds 7 and 8 each pick their own cipher class, and every other kind falls to the
        // default one; all receive the same context and callInfo.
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

    @Override public final Object constructPrimitive(Key key) throws GeneralSecurityException
    {
        int kind = this.kind;

        switch(kind)
        {
            // The parameters are checked by AesSivKeyManager.validateParameters before the key bytes are read.
            case KIND_CIPHER_SUPPLIER:

                com.google.crypto.tink.daead.AesSivKey sivKey = (com.google.crypto.tink.daead.AesSivKey) key;

                com.google.crypto.tink.daead.AesSivKeyManager.validateParameters(sivKey.parameters);

                Bytes keyMaterial = (Bytes) sivKey.keyBytes.bytes;

                byte[] keyBytes = keyMaterial.toByteArray();

                return new AesSiv(keyBytes, sivKey.outputPrefix);

            default:

                // Any kind other than KIND_CIPHER_SUPPLIER treats key as a legacy proto key and
                // builds the primitive through the global key manager registry.
                ProtoKeySerialization keyData = ((LegacyProtoKey) key).serialization;

                // The id requirement is checked before any key material is parsed.
                LegacyProtoKey.checkIdRequirement(keyData);

                Integer keyIdObj = keyData.idRequirement;

                // The key manager for the stored type URL parses the serialized key value into the
                // raw primitive.
                DeterministicAead rawKey = (DeterministicAead) KeyManagerRegistry.GLOBAL_INSTANCE.getKeyManager(DeterministicAead.class, keyData.typeUrl).getPrimitive(keyData.value);

                OutputPrefixType prefix = keyData.outputPrefixType;

                byte[] prefixBytes;

                // RAW adds no prefix, LEGACY and CRUNCHY share the legacy prefix built from the
                // key id, and TINK uses the Tink prefix; any other value throws.
                switch(prefix)
                {
                    case RAW:
                        prefixBytes = OutputPrefixUtil.EMPTY_PREFIX.toByteArray();

                        break;

                    case LEGACY:
                    case CRUNCHY:

                        Bytes outputPrefix = OutputPrefixUtil.getLegacyOutputPrefix(keyIdObj);

                        prefixBytes = outputPrefix.toByteArray();

                        break;

                    case TINK:
                        Bytes tinkPrefix = OutputPrefixUtil.getTinkOutputPrefix(keyIdObj);

                        prefixBytes = tinkPrefix.toByteArray();

                        break;

                    default:
                        throw new GeneralSecurityException("unknown output prefix type " + prefix.getNumber());
                }

                // The wrapper gets the prefix type and its bytes alongside the raw primitive.
                return new LegacyFullDeterministicAead(rawKey, prefix, prefixBytes);
        }
    }

    @Override public final Key parseKey(Serialization keyFormat) throws GeneralSecurityException
    {
        ProtoKeySerialization format = (ProtoKeySerialization) keyFormat;

        // A wrong type URL throws IllegalArgumentException rather than GeneralSecurityException,
        // so callers catching only the latter will not see it.
        if((format.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")))
        {
            try
            {
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry = com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry();

                AesSivKey keyFormatProto = AesSivKey.parseFrom(format.value, registry);

                int version = keyFormatProto.getVersion();

                // Checked inside the try, but the GeneralSecurityException thrown here is not
                // caught below and reaches the caller as is.
                if(version!=0)
                {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }

                com.google.crypto.tink.daead.AesSivParameters.Builder builder =com.google.crypto.tink.daead.AesSivParameters.builder();

                // The key size is the length of the stored key value; a 64-byte value gives 64.
                int keySizeBytes = keyFormatProto.getKeyValue().size();

                builder.setKeySizeBytes(keySizeBytes);

                // The variant follows the serialization's output prefix type, the reverse of what
                // serializeKey does.
                builder.variant = AesSivProtoSerialization.toVariant(format.outputPrefixType);

                com.google.crypto.tink.daead.AesSivParameters params = builder.build();

                bc.b_2 keyBuilder = new bc.b_2(15, false);

                keyBuilder.X = null;
                keyBuilder.Y = null;
                keyBuilder.y = params;

                byte[] keyBytes = keyFormatProto.getKeyValue().toByteArray();

                keyBuilder.X = new SecretBytes(0, Bytes.copyFrom(keyBytes));
                keyBuilder.Y = format.idRequirement;

                return keyBuilder.g();
            }
            catch(InvalidProtocolBufferException e)
            {
                // Malformed proto bytes become a GeneralSecurityException that does not keep the
                // parse exception as its cause.
                throw new GeneralSecurityException("Parsing AesSivKey failed");
            }
        }
        else
        {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
        }
    }

    /**
     * Same checks as parseKey, but the key size is read from the format instead of being counted from key
     * bytes.
     */
    @Override public final Parameters parseParameters(ProtoParametersSerialization protoKey) throws GeneralSecurityException
    {
        KeyTemplate template = (KeyTemplate) protoKey.keyTemplate;

        String typeUrl = template.getTypeUrl();

        if((typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")))
        {
            AesSivKeyFormat format;

            try
            {
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry = com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry();

                format = AesSivKeyFormat.parseFrom(template.getValue(), registry);

                int version = format.getVersion();

                if(version!=0)
                {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            }
            catch(InvalidProtocolBufferException e)
            {
                // Unlike parseKey, the parse exception is kept as the cause here.
                throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
            }

            com.google.crypto.tink.daead.AesSivParameters.Builder builder =com.google.crypto.tink.daead.AesSivParameters.builder();

            // Taken from the format's own field, since parameters carry no key bytes to count.
            int keySize = format.getKeySize();

            builder.setKeySizeBytes(keySize);

            builder.variant = AesSivProtoSerialization.toVariant(template.getOutputPrefixType());

            com.google.crypto.tink.daead.AesSivParameters params = builder.build();

            return params;
        }
        else
        {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters: " + template.getTypeUrl());
        }
    }

    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException
    , NoSuchMethodException, InvocationTargetException
    {
        // Kind 28 looks up the FLAC extractor only when FlacLibrary.isAvailable returns true; any
        // other kind looks up the MIDI extractor. Classes are loaded by name, so an absent class
        // surfaces as ClassNotFoundException.
        int kind = this.kind;

        Constructor objectObj = null;

        switch(kind)
        {
            case 28:
                String isAvailable = "isAvailable";

                // isAvailable is static, so it is invoked with a null receiver.
                Object isAvailableObj = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod(isAvailable).invoke(null);

                Boolean isAvailableBoolean = Boolean.TRUE;

                // Only Boolean.TRUE counts; false or any other value leaves the result null.
                if(isAvailableBoolean.equals(isAvailableObj))
                {
                    Class cls = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class);

                    Constructor constructor;
                    Class[] parameterTypes = new Class[]{int.class};
                    // The FLAC extractor constructor that takes one int.
                    constructor = cls.getConstructor(parameterTypes);

                    objectObj = constructor;
                }

                break;

            default:

                Class cls = Class.forName("androidx.media3.decoder.midi.MidiExtractor");

                Class subClass = cls.asSubclass(Extractor.class);

                // A null parameter list asks getConstructor for the no-argument constructor.
                Class[] parameterTypes = null;

                objectObj = subClass.getConstructor(parameterTypes);

                break;

        }

        // Null only for kind 28 when isAvailable did not return true.
        return objectObj;
    }

    @Override public final Object create(ComponentContainer container)
    {
        int kind = this.kind;

        // Kind 19 builds the sessions settings component, 3 the user agent publisher, and any
        // other kind the sessions component.
        switch(kind)
        {
            case 19:

                return FirebaseSessionsRegistrar.sessionsSettingsComponent(container);

            case 3:

                Qualified qualifier = Qualified.unqualified(LibraryVersion.class);

                // Every LibraryVersion registered in the container, passed to the publisher.
                Set set = container.setOf(qualifier);

                GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.INSTANCE;

                // Read once without the lock, so calls after the instance exists skip
                // synchronizing.
                if(instance == null)
                {
                    synchronized(GlobalLibraryVersionRegistrar.class)
                    {
                        // INSTANCE is read again under the lock so two threads cannot both create an
                        // instance. Later calls reuse the stored one.
                        instance = GlobalLibraryVersionRegistrar.INSTANCE;

                        if(instance == null)
                        {
                            instance = new GlobalLibraryVersionRegistrar(0);

                            GlobalLibraryVersionRegistrar.INSTANCE = instance;
                        }
                    }
                }
                // The publisher gets the collected versions and the shared registrar.
                return new DefaultUserAgentPublisher(set, instance);

            default:
                return FirebaseSessionsRegistrar.sessionsComponent(container);
        }
    }

}
