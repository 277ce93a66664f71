// Stand-in for an outside screen type.
package screens;

public interface Screen {
    Object state();
}
