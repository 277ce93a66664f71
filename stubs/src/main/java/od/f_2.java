// Stand-in for the Flutter engine's binary messenger interface.
package od;

import java.nio.ByteBuffer;

public interface f_2 {
    /** Sends a message to the Dart side; reply (may be null) gets the answer bytes, null when none. */
    void send(String channel, ByteBuffer message, binary.BinaryReply reply);

    /** Sets (or, with null, clears) the platform handler of a channel. */
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(ByteBuffer message, binary.BinaryReply reply);
    }
}
