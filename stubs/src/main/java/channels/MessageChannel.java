// Stand-in for the Flutter engine's basic message channel.
package channels;

public class MessageChannel extends shared.Holder {
    public MessageChannel(messaging.Messenger messenger, String name, messaging.MessageCodec codec, Object taskQueue) {
        super(messenger, name, codec);
    }

    /** Registers (or, with null, clears) the handler of incoming messages. */
    public void setHandler(app.channel.ChannelHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new pipes.Pipe(this, handler));
    }
}
