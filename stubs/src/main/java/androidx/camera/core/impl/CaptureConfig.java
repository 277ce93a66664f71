// Stand-in for the camera library's capture config and its builder.
package androidx.camera.core.impl;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.FocusTriggerCallback;

import java.util.ArrayList;
import java.util.List;

public record CaptureConfig(int templateType, boolean useRepeatingSurface, List<Camera2ImplConfig> options, List<FocusTriggerCallback> callbacks) {
    public static class Builder {
        public int templateType;
        public boolean useRepeatingSurface;
        private final List<Camera2ImplConfig> options = new ArrayList<>();
        private final List<FocusTriggerCallback> callbacks = new ArrayList<>();

        public void addImplementationOptions(Camera2ImplConfig config) {
            // Each config stays its own list entry here, while CameraX merges the config's options
            // into one bundle.
            options.add(config);
        }

        public void addCameraCaptureCallback(FocusTriggerCallback callback) {
            callbacks.add(callback);
        }

        public Object build() {
            return new CaptureConfig(templateType, useRepeatingSurface, List.copyOf(options), List.copyOf(callbacks));
        }
    }
}
