// Stand-in for the Flutter engine's binary message reply.
package binary;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
