// Stand-in for the camera library's request listener.
package r;

public class k_2 {}
