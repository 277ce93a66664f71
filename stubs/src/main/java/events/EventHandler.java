// Stand-in for an outside message handler.
package events;

public interface EventHandler {
    void handle(messages.Message message);
}
