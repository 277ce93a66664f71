// Stand-in for the Flutter engine's basic message channel, and for the audio library's capabilities-resolver builder.
package shared;

import android.content.Context;

/**
 * As a message channel (io.flutter.plugin.common.BasicMessageChannel): strategy is the codec. As the
 * audio builder: context, capabilities, delegate (offload provider) and strategy (track provider).
 */
public class Holder {
    public Object context;
    public Object capabilities;
    public Object delegate;
    public Object strategy;
    protected io.flutter.plugin.common.BinaryMessenger messenger;
    protected String name;

    public Holder(Context context) {
        this.context = context;
    }

    protected Holder(io.flutter.plugin.common.BinaryMessenger messenger, String name, io.flutter.plugin.common.MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.strategy = codec;
    }

    /** Encodes the message, sends it to the Dart side and hands the decoded answer to reply. */
    public void send(Object message, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
        io.flutter.plugin.common.MessageCodec codec = (io.flutter.plugin.common.MessageCodec) strategy;
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
    }
}
