// Stand-in for a camera library config value.
package e0;

public class g {}
