// Stand-in for the services client's availability checker.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailabilityLight {
    public static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    static final String SERVICES_PACKAGE = "com.google.android.gms";

    // 0 = available, 1 = services missing, 2 = an update is required.
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Unlike the services client, this stub never reports a disabled or invalid services app,
        // only missing (1) or too old (2).
        return info.getLongVersionCode() >= minVersion ? 0 : 2;
    }
}
