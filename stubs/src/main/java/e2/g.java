// Stand-in for the media engine's consumer interface.
package e2;

public interface g {
    void accept(Object value);
}
