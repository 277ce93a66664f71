// Stand-in for the theming library's palette.
package theme;

import java.util.List;

public class Palette {
    public final List<Integer> colors;

    public Palette(Integer... colors) {
        this.colors = List.of(colors);
    }
}
