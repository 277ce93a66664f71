// Stand-in for the Flutter engine's message codec.
package messaging;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encode(Object message);

    /** Reads from the buffer's position without moving it; null or empty gives null. */
    Object decode(ByteBuffer message);
}
