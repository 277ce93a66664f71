// Stand-in for the Flutter engine's platform-views channel types.
package io.flutter.embedding.engine.systemchannels;

public final class PlatformViewsChannel {
    public interface PlatformViewsHandler {
        long createTexture(PlatformViewCreationRequest request);

        void dispose(int viewId);

        void createView(PlatformViewCreationRequest request);

        void clearFocus(int viewId);

        void synchronize(boolean enabled);

        void setDirection(int viewId, int direction);

        void dispatchEvent(PlatformViewTouch event);

        void createLayer(PlatformViewCreationRequest request);

        void resize(PlatformViewResizeRequest request, PlatformViewBufferResized callback);

        void offset(int viewId, double x, double y);
    }

    /**
     * Holds only the id; Flutter's request also carries view type, size, direction and creation
     * params.
     */
    public static class PlatformViewCreationRequest {
        public final int viewId;

        public PlatformViewCreationRequest(int viewId) {
            this.viewId = viewId;
        }
    }

    public static class PlatformViewResizeRequest {
        public final int viewId;
        public final int width;
        public final int height;

        public PlatformViewResizeRequest(int viewId, int width, int height) {
            this.viewId = viewId;
            this.width = width;
            this.height = height;
        }
    }

    public static class PlatformViewTouch {
        public final int viewId;

        public PlatformViewTouch(int viewId) {
            this.viewId = viewId;
        }
    }

    /** Run once the view has its new size. */
    public interface PlatformViewBufferResized extends Runnable {
    }
}
