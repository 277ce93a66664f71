// Stand-in for the Flutter engine's newer platform-views controller.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

import java.util.ArrayList;
import java.util.HashMap;

public class PlatformViewsController2 {
    /** Engine interface, null until set. */
    public FlutterJNI flutterJNI;
    public final AccessibilityEventsDelegate accessibilityEventsDelegate = new AccessibilityEventsDelegate();
    /** The views this controller owns. */
    public final Views platformViews;

    public PlatformViewsController2(Context context) {
        platformViews = new Views(context);
    }

    /** The view of an id, or null when not owned here. */
    public SurfaceView getPlatformViewById(int viewId) {
        return platformViews.views.get(viewId);
    }

    /** Detaches: drops the accessibility bridge. */
    public void detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null;
    }

    /** Views by id, with their last layout direction and the touch events received. */
    public static class Views {
        public final Context context;
        public final HashMap<Integer, SurfaceView> views = new HashMap<>();
        public final HashMap<Integer, Integer> directions = new HashMap<>();
        public final ArrayList<PlatformViewsChannel.PlatformViewTouch> touches = new ArrayList<>();

        public Views(Context context) {
            this.context = context;
        }

        public void create(PlatformViewsChannel.PlatformViewCreationRequest request) {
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

        public void dispatchEvent(PlatformViewsChannel.PlatformViewTouch event) {
            touches.add(event);
        }
    }
}
