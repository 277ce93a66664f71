// Stand-in for the crypto library's legacy primitive wrapper.
package e9;

public final class c_2 {
    public final x8.b_2 primitive;
    public final com.google.crypto.tink.proto.OutputPrefixType outputPrefixType;
    public final byte[] prefix;

    public c_2(x8.b_2 primitive, com.google.crypto.tink.proto.OutputPrefixType outputPrefixType, byte[] prefix) {
        this.primitive = primitive;
        this.outputPrefixType = outputPrefixType;
        this.prefix = prefix;
    }
}
