// Stand-in for the Flutter engine's older platform-views controller.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

public class PlatformViewsController {
    public boolean synchronizeToNativeViewHierarchy;
    public final AccessibilityEventsDelegate accessibilityEventsDelegate = new AccessibilityEventsDelegate();
    /** Channel handler over this controller's views. */
    public final ChannelHandler channelHandler;

    public PlatformViewsController(Context context) {
        channelHandler = new ChannelHandler(context, this);
    }

    /** Detaches: drops the accessibility bridge. */
    public void detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null;
    }

    public SurfaceView getPlatformViewById(int viewId) {
        return channelHandler.views.get(viewId);
    }

    /** Whether this controller owns the id. */
    public boolean usesVirtualDisplay(int viewId) {
        return channelHandler.views.containsKey(viewId);
    }

    public static class ChannelHandler extends PlatformViewsController2.Views
            implements PlatformViewsChannel.PlatformViewsHandler {
        public final PlatformViewsController controller;
        private long nextTextureId;

        public ChannelHandler(Context context, PlatformViewsController owner) {
            super(context);
            controller = owner;
        }

        /** Creates the view and returns its new texture id. */
        @Override
        public long createTexture(PlatformViewsChannel.PlatformViewCreationRequest request) {
            create(request);
            // Texture ids come from a counter starting at 0 here; Flutter takes them from the
            // engine's texture registry.
            return nextTextureId++;
        }

        @Override
        public void createView(PlatformViewsChannel.PlatformViewCreationRequest request) {
            create(request);
        }

        @Override
        public void createLayer(PlatformViewsChannel.PlatformViewCreationRequest request) {
            create(request);
        }

        @Override
        public void synchronize(boolean enabled) {
            controller.synchronizeToNativeViewHierarchy = enabled;
        }

        @Override
        public void resize(PlatformViewsChannel.PlatformViewResizeRequest request,
                PlatformViewsChannel.PlatformViewBufferResized callback) {
            // Sizes are applied unconverted, unlike Flutter, which scales them to physical pixels;
            // an unknown id throws NullPointerException here.
            views.get(request.viewId).setLayoutParams(new ViewGroup.LayoutParams(request.width, request.height));
            callback.run();
        }

        @Override
        public void offset(int viewId, double x, double y) {
            SurfaceView view = views.get(viewId);
            view.setX((float) x);
            view.setY((float) y);
        }
    }
}
