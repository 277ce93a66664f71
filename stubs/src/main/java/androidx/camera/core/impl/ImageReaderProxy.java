// Stand-in for the camera library's image reader.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    /** The latest image, or null; may throw IllegalStateException. */
    AutoCloseable acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
