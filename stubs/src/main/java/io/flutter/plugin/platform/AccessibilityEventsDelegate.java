// Stand-in for the Flutter engine's platform-view accessibility events delegate.
package io.flutter.plugin.platform;

/** Accessibility bridge link. */
public class AccessibilityEventsDelegate {
    public io.flutter.view.AccessibilityBridge accessibilityBridge;
}
