// Stand-in for the media library's condition variable.
package util;

public class ConditionVariable extends android.os.ConditionVariable {
}
