// Stand-in for the Flutter engine's platform channel value types.
package io.flutter.embedding.engine.systemchannels;

public final class PlatformChannel {
    public enum Brightness {
        LIGHT("Brightness.light"),
        DARK("Brightness.dark");

        private final String encodedName;

        Brightness(String encodedName) {
            this.encodedName = encodedName;
        }

        public static Brightness fromValue(String encodedName) {
            for (Brightness brightness : values()) {
                if (brightness.encodedName.equals(encodedName)) {
                    return brightness;
                }
            }
            // Unlike Flutter, which throws the checked NoSuchFieldException.
            throw new IllegalArgumentException("No such Brightness: " + encodedName);
        }
    }

    public enum SystemUiOverlay {
        TOP_OVERLAYS("SystemUiOverlay.top"),
        BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

        private final String encodedName;

        SystemUiOverlay(String encodedName) {
            this.encodedName = encodedName;
        }

        public static SystemUiOverlay fromValue(String encodedName) {
            for (SystemUiOverlay overlay : values()) {
                if (overlay.encodedName.equals(encodedName)) {
                    return overlay;
                }
            }
            // Unlike Flutter, which throws the checked NoSuchFieldException.
            throw new IllegalArgumentException("No such SystemOverlay: " + encodedName);
        }
    }

    public static final class SystemChromeStyle {
        public final Integer statusBarColor;
        public final Brightness statusBarIconBrightness;
        public final Boolean systemStatusBarContrastEnforced;
        public final Integer systemNavigationBarColor;
        public final Brightness systemNavigationBarIconBrightness;
        public final Integer systemNavigationBarDividerColor;
        public final Boolean systemNavigationBarContrastEnforced;

        /**
         * The tag argument is ignored; Flutter's constructor has no such parameter.
         */
        public SystemChromeStyle(Integer statusBarColor, Brightness statusBarIconBrightness,
                Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor,
                Brightness systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
                Boolean systemNavigationBarContrastEnforced, int tag) {
            this.statusBarColor = statusBarColor;
            this.statusBarIconBrightness = statusBarIconBrightness;
            this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
            this.systemNavigationBarColor = systemNavigationBarColor;
            this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
            this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
            this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
        }
    }
}
