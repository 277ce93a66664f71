// Stand-in for the services client's API descriptor.
package clients;

public class Api {
}
