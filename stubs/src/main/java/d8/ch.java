// Stand-in for the emoji library's font load callback.
package d8;

public interface ch {
    void a(Throwable failure);

    // Loaded: the font.
    void b(Object font);
}
