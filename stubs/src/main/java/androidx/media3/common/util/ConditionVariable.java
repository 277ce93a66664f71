// Stand-in for the media library's condition variable.
package androidx.media3.common.util;

public class ConditionVariable extends android.os.ConditionVariable {
}
