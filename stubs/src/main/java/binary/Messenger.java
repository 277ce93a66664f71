// Stand-in for the Flutter engine's binary messenger.
package binary;

public interface Messenger extends od.f_2 {
}
