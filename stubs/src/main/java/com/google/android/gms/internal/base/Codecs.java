// Stand-in for the services client's parcel helpers.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class Codecs {
    /** Written before a present parcelable; 0 stands for null. */
    public static final int MARKER = 1;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(MARKER);
        value.writeToParcel(parcel, 0);
    }
}
