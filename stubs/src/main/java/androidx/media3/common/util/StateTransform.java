// Stand-in for the media library's state transform.
package androidx.media3.common.util;

public interface StateTransform {
    Object apply(Object state);
}
