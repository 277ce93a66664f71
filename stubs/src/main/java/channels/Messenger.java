// Stand-in for the Flutter engine's binary messenger.
package channels;

public interface Messenger extends binary.Messenger {
}
