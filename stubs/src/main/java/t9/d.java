// Stand-in for the app-services component factory.
package t9;

public interface d {
    Object l(t_2 container);
}
