// Stand-in for the Flutter engine's basic message channel.
package io.flutter.plugin.common;

public class BasicMessageChannel extends shared.Holder {
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        super(messenger, name, codec);
    }

    /** Registers (or, with null, clears) the handler of incoming messages. */
    public void setMessageHandler(app.channel.ChannelHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new pipes.Pipe(this, handler));
    }

    public interface Reply {
        void reply(Object reply);
    }
}
