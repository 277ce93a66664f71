// Stand-in for the crash reporter's ANR profile manager.
package io.sentry.android.core.anr;

public class AnrProfileManager {
}
