package app.bridge2;

import com.google.crypto.tink.shaded.protobuf.g;

/**
 * Immutable key serialization: type URL, serialized key proto, output prefix type and id
 * requirement (the material type is always SYMMETRIC here).
 */
public final class g0_2 implements j0_2 {
    public final String x;
    public final g X;
    public final l9.y2_2 Z;
    public final Integer r0;

    private g0_2(String typeUrl, g value, l9.y2_2 outputPrefixType, Integer idRequirement) {
        this.x = typeUrl;
        this.X = value;
        this.Z = outputPrefixType;
        this.r0 = idRequirement;
    }

    public static g0_2 a(String typeUrl, g value, l9.u1_2 materialType, l9.y2_2 outputPrefixType, Integer idRequirement) {
        return new g0_2(typeUrl, value, outputPrefixType, idRequirement);
    }
}
