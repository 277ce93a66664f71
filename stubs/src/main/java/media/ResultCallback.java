// Stand-in for the Flutter engine's key-event result callback.
package media;

public interface ResultCallback {
    void complete(boolean handled);
}
