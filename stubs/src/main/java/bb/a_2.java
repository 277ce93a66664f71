// Stand-in for the app-services library-version component.
package bb;

public class a_2 {
}
