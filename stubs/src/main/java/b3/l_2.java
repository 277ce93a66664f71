// Stand-in for the media library's track-selector parameters.
package b3;

public class l_2 {
}
