// Stand-in for the camera library's config, for its option priority.
package androidx.camera.core.impl;

public interface Config {
    enum OptionPriority {
        HIGH_PRIORITY_REQUIRED
    }
}
