// Stand-in for the serializer library's enum kind.
package kotlinx.serialization.descriptors;

public abstract class SerialKind {
    public static final class ENUM extends SerialKind {
        public static final Object INSTANCE = new ENUM();
    }
}
