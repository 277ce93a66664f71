// Stand-in for the Flutter engine's message codec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    /** Reads from the buffer's position without moving it; null or empty gives null. */
    Object decodeMessage(ByteBuffer message);
}
