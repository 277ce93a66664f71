// Stand-in for a camera library value.
package m0;

public class l_2 {}
