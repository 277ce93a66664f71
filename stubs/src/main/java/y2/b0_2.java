// Stand-in for the media engine's media period id.
package y2;

public class b0_2 {
}
