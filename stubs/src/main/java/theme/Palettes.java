// Stand-in for the theming library's palette helpers.
package theme;

import java.util.List;

public final class Palettes {
    // The palette's colours as an immutable list, equal for equal palettes.
    public static Object from(Palette palette) {
        return List.copyOf(palette.colors);
    }
}
