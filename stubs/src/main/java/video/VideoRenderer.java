// Stand-in for the media library's video renderer.
package video;

public class VideoRenderer implements renderers.Renderer {
    public final long joiningTimeMs;
    public final int maxDroppedFrames;
    /** Kind-6 bridge posting size changes to the listener on the handler's thread. */
    public final app.bridge2.PlatformBridge eventDispatcher;

    public VideoRenderer(RendererBuilder builder) {
        joiningTimeMs = builder.joiningTimeMs;
        maxDroppedFrames = builder.maxDroppedFrames;
        eventDispatcher = new app.bridge2.PlatformBridge(builder.handler, builder.listener);
    }

    public void onVideoSizeChanged(media.VideoSize size) {
        eventDispatcher.dispatchVideoSize(size);
    }
}
