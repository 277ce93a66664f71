// Stand-in for the camera library's config value.
package y;

public class z_2 {}
