// Stand-in for the Flutter engine's newer platform-views controller.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.HashMap;

public class r_2 {
    /** Engine interface, null until set. */
    public FlutterJNI Z;
    /** Accessibility bridge link. */
    public final Link t0 = new Link();
    /** The views this controller owns. */
    public final Views C0;

    public r_2(Context context) {
        C0 = new Views(context);
    }

    /** The view of an id, or null when not owned here. */
    public SurfaceView k(int viewId) {
        return C0.views.get(viewId);
    }

    /** Detaches: drops the accessibility bridge. */
    public void F() {
        t0.a = null;
    }

    public static class Link {
        public io.flutter.view.q_2 a;
    }

    /** Views by id, with their last layout direction and the touch events received. */
    public static class Views {
        public final Context context;
        public final HashMap<Integer, SurfaceView> views = new HashMap<>();
        public final HashMap<Integer, Integer> directions = new HashMap<>();
        public final ArrayList<channels.TouchEvent> touches = new ArrayList<>();

        public Views(Context context) {
            this.context = context;
        }

        public void create(channels.CreationRequest request) {
            views.put(request.viewId, new SurfaceView(context));
        }

        public void dispose(int viewId) {
            views.remove(viewId);
            directions.remove(viewId);
        }

        public void clearFocus(int viewId) {
            views.get(viewId).clearFocus();
        }

        public void setDirection(int viewId, int direction) {
            views.get(viewId).setLayoutDirection(direction);
            directions.put(viewId, direction);
        }

        public void dispatchEvent(channels.TouchEvent event) {
            touches.add(event);
        }
    }
}
