// Stand-in for the media library's media source holder.
package playback;

public class MediaSourceHolder {
    public media.Timeline timeline = new PlaylistTimeline(new media.Timeline[0]);
}
