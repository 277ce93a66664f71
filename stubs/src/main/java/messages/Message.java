// Stand-in for an outside message type.
package messages;

public class Message {
}
