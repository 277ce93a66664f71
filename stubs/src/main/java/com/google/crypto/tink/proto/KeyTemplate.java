// Stand-in for the crypto library's key template proto.
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyTemplate {
    String typeUrl = "";
    ByteString value = ByteString.copyFrom(new byte[0], 0, 0);
    OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public ByteString getValue() {
        return value;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        Builder() {
            super(new KeyTemplate());
        }

        /**
         * These setters return void and store null as given; the generated protobuf builder
         * returns itself and throws on null.
         */
        public void setTypeUrl(String typeUrl) {
            copyOnWrite();
            ((KeyTemplate) instance).typeUrl = typeUrl;
        }

        public void setValue(ByteString value) {
            copyOnWrite();
            ((KeyTemplate) instance).value = value;
        }

        public void setOutputPrefixType(OutputPrefixType outputPrefixType) {
            copyOnWrite();
            ((KeyTemplate) instance).outputPrefixType = outputPrefixType;
        }
    }
}
