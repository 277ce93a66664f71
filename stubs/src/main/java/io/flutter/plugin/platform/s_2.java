// Stand-in for the Flutter engine's older platform-views controller.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class s_2 {
    /** Synchronize flag. */
    public boolean D0;
    /** Accessibility bridge link. */
    public final r_2.Link u0 = new r_2.Link();
    /** Channel handler over this controller's views. */
    public final Controller I0;

    public s_2(Context context) {
        I0 = new Controller(context, this);
    }

    /** Detaches: drops the accessibility bridge. */
    public void F() {
        u0.a = null;
    }

    public SurfaceView k(int viewId) {
        return I0.views.get(viewId);
    }

    /** Whether this controller owns the id. */
    public boolean w(int viewId) {
        return I0.views.containsKey(viewId);
    }

    public static class Controller extends r_2.Views implements channels.ViewHandler {
        public final s_2 y;
        private long nextTextureId;

        public Controller(Context context, s_2 owner) {
            super(context);
            y = owner;
        }

        /** Creates the view and returns its new texture id. */
        @Override
        public long createTexture(channels.CreationRequest request) {
            create(request);
            return nextTextureId++;
        }

        @Override
        public void createView(channels.CreationRequest request) {
            create(request);
        }

        @Override
        public void createLayer(channels.CreationRequest request) {
            create(request);
        }

        @Override
        public void synchronize(boolean enabled) {
            y.D0 = enabled;
        }

        @Override
        public void resize(channels.ResizeRequest request, channels.ResizeCallback callback) {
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
