// Stand-in for the media library's listener-set event.
package e2;

public interface l_2 extends util.ListenerEvent {
}
