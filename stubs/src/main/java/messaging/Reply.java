// Stand-in for the Flutter engine's message reply.
package messaging;

public interface Reply {
    void reply(Object reply);
}
