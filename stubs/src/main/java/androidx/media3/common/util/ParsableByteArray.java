// Stand-in for the media engine's parsable byte array.
package androidx.media3.common.util;

public final class ParsableByteArray {
    public byte[] data;
    private int position;

    public ParsableByteArray() {
        this.data = new byte[0];
    }

    public ParsableByteArray(int size) {
        this.data = new byte[size];
    }

    // Wraps data; callers pass the length to read.
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.position = 0;
    }

    // Grows the array when needed; reads start at 0.
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        reset(size, data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    // Unsigned big-endian 16-bit value.
    public int readUnsignedShort() {
        int value = (data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public void readBytes(byte[] dst, int offset, int length) {
        System.arraycopy(data, position, dst, offset, length);
        position += length;
    }
}
