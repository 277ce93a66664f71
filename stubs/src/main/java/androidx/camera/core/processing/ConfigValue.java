// Stand-in for the camera library's config value.
package androidx.camera.core.processing;

public class ConfigValue {}
