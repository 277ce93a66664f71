// Stand-in for the media library's player update.
package androidx.media3.exoplayer;

public class PlayerUpdate {
}
