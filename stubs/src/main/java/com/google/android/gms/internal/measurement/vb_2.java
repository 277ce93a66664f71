// Stand-in for an exception with a numeric code from an outside library.
package com.google.android.gms.internal.measurement;

public class vb_2 extends Exception {
    public vb_2(String message, int code) {
        super(message);
    }
}
