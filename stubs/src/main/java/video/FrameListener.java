// Stand-in for the media library's frame-rendered listener.
package video;

public interface FrameListener {
    void onFrameRendered(codec.CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
