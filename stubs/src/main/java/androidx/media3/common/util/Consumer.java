// Stand-in for the media engine's consumer interface.
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
