// Stand-in for the Flutter engine's binary messenger interface.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message to the Dart side; reply (may be null) gets the answer bytes, null when none. */
    void send(String channel, ByteBuffer message, BinaryReply reply);

    /** Sets (or, with null, clears) the platform handler of a channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
