// Stand-in for the UI list library's item.
package u2;

public class g0_2 {
}
