// Stand-in for the Flutter engine's basic message channel, and for the audio library's capabilities-resolver builder.
package shared;

import android.content.Context;

/**
 * As a message channel (channels.MessageChannel): strategy is the codec. As the audio builder:
 * context, capabilities, delegate (offload provider) and strategy (track provider).
 */
public class Holder {
    public Object context;
    public Object capabilities;
    public Object delegate;
    public Object strategy;
    protected od.f_2 messenger;
    protected String name;

    public Holder(Context context) {
        this.context = context;
    }

    protected Holder(od.f_2 messenger, String name, messaging.MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.strategy = codec;
    }

    /** Encodes the message, sends it to the Dart side and hands the decoded answer to reply. */
    public void send(Object message, messaging.Reply reply) {
        messaging.MessageCodec codec = (messaging.MessageCodec) strategy;
        messenger.send(name, codec.encode(message), reply == null ? null : answer -> reply.reply(codec.decode(answer)));
    }
}
