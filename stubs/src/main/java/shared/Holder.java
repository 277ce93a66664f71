// Stand-in for the Flutter engine's basic message channel, and for the audio library's capabilities-resolver builder.
package shared;

import android.content.Context;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * As a message channel (BasicMessageChannel): strategy is the codec. As the
 * audio builder: context, capabilities, delegate (offload provider) and strategy (track provider).
 */
public class Holder {
    public Object context;
    public Object capabilities;
    public Object delegate;
    public Object strategy;
    protected BinaryMessenger messenger;
    protected String name;

    public Holder(Context context) {
        this.context = context;
    }

    protected Holder(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.strategy = codec;
    }

    /** Encodes the message, sends it to the Dart side and hands the decoded answer to reply. */
    public void send(Object message, BasicMessageChannel.Reply reply) {
        MessageCodec codec = (MessageCodec) strategy;
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
    }
}
