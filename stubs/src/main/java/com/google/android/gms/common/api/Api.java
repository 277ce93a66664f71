// Stand-in for the services client's API descriptor.
package com.google.android.gms.common.api;

public class Api {
    // Stand-in for the services client's API feature.
    public interface Client {
        int getMinApkVersion();
    }
}
