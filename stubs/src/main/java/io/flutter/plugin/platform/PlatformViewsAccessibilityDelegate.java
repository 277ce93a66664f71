// Stand-in for the Flutter engine's platform-views delegate.
package io.flutter.plugin.platform;

import android.view.View;

import io.flutter.view.AccessibilityBridge;

public interface PlatformViewsAccessibilityDelegate {
    void detachAccessibilityBridge();

    /** Whether SurfaceControl rendering is on. */
    boolean isSurfaceControlEnabled();

    void attachAccessibilityBridge(AccessibilityBridge accessibilityBridge);

    /** The view of an id, or null. */
    View getPlatformViewById(int viewId);

    /** Whether the id is owned by the older (virtual display) controller. */
    boolean usesVirtualDisplay(int viewId);
}
