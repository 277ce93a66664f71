// Stand-in for the label-printer SDK's table of CPCL identity prefixes.
package com.zebra.sdk.printer.internal;

public final class CpclIdentityPrefixes {
    /** Identity answers starting with one of these (any case) mean a CPCL printer. */
    public static final String[] PREFIXES = {"CPCL", "LP", "C"};

    private CpclIdentityPrefixes() {
    }
}
