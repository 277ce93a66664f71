// Stand-in for the Flutter engine's platform-channel brightness value.
package channels;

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
        throw new IllegalArgumentException("No such Brightness: " + encodedName);
    }
}
