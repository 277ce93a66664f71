// Stand-in for the Flutter engine's Dart callback look-up data.
package io.flutter.view;

public final class FlutterCallbackInformation {
    public final String callbackLibraryPath;
    public final String callbackName;

    public FlutterCallbackInformation(String callbackLibraryPath, String callbackName) {
        this.callbackLibraryPath = callbackLibraryPath;
        this.callbackName = callbackName;
    }
}
