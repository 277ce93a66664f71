// Stand-in for the Flutter engine's platform-view resize callback.
package channels;

/** Run once the view has its new size. */
public interface ResizeCallback extends Runnable {
}
