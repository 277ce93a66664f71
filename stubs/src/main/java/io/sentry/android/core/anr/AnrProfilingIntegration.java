// Stand-in for the crash reporter's ANR profiling integration.
package io.sentry.android.core.anr;

public class AnrProfilingIntegration {
    public volatile AnrProfileManager profileManager;

    // Background step: the integration takes over the manager built for it.
    public static void setProfileManager(AnrProfilingIntegration integration, AnrProfileManager manager) {
        integration.profileManager = manager;
    }
}
