// Stand-in for the Flutter engine's message-channel incoming handler, and for a coroutines upstream flow.
package pipes;

import app.bridge2.PlatformBridge;
import app.channel.ChannelHandler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public class Pipe implements BinaryMessenger.BinaryMessageHandler {
    /** The message channel (a shared.Holder). */
    public Object channel;
    private final ChannelHandler handler;

    public Pipe(Object channel, ChannelHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    /** Decodes the message and hands it to the handler with a reply bridge over reply and this pipe. */
    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        MessageCodec codec = (MessageCodec) ((shared.Holder) channel).strategy;
        handler.handle(codec.decodeMessage(message), new PlatformBridge(0, reply, this, true));
    }

    /** As a flow: emits nothing and completes. */
    public Object collect(flow.Collector collector, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
