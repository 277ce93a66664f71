// Stand-in for the Flutter engine's binary messenger.
package messaging;

public interface Messenger extends binary.Messenger {
}
