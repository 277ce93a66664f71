// Stand-in for the Flutter engine's platform-channel system overlay value.
package channels;

public enum SystemOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    private final String encodedName;

    SystemOverlay(String encodedName) {
        this.encodedName = encodedName;
    }

    public static SystemOverlay fromValue(String encodedName) {
        for (SystemOverlay overlay : values()) {
            if (overlay.encodedName.equals(encodedName)) {
                return overlay;
            }
        }
        throw new IllegalArgumentException("No such SystemOverlay: " + encodedName);
    }
}
