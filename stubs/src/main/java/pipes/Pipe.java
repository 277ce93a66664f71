// Stand-in for the Flutter engine's message-channel incoming handler, and for a coroutines upstream flow.
package pipes;

import java.nio.ByteBuffer;

public class Pipe implements io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler {
    /** The message channel (a shared.Holder). */
    public Object channel;
    private final app.channel.ChannelHandler handler;

    public Pipe(Object channel, app.channel.ChannelHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    /** Decodes the message and hands it to the handler with a reply bridge over reply and this pipe. */
    @Override
    public void onMessage(ByteBuffer message, io.flutter.plugin.common.BinaryMessenger.BinaryReply reply) {
        io.flutter.plugin.common.MessageCodec codec = (io.flutter.plugin.common.MessageCodec) ((shared.Holder) channel).strategy;
        handler.handle(codec.decodeMessage(message), new app.bridge2.PlatformBridge(0, reply, this, true));
    }

    /** As a flow: emits nothing and completes. */
    public Object collect(flow.Collector collector, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
