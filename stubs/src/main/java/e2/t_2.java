// Stand-in for the media engine's parsable byte array.
package e2;

public final class t_2 {
    public byte[] a;
    private int position;

    public t_2() {
        this.a = new byte[0];
    }

    public t_2(int size) {
        this.a = new byte[size];
    }

    // Wraps data; callers pass the length to read.
    public void K(int limit, byte[] data) {
        this.a = data;
        this.position = 0;
    }

    // Grows the array when needed; reads start at 0.
    public void J(int size) {
        if (a.length < size) {
            a = new byte[size];
        }
        K(size, a);
    }

    public void M(int position) {
        this.position = position;
    }

    public void N(int bytes) {
        position += bytes;
    }

    // Unsigned big-endian 16-bit value.
    public int G() {
        int value = (a[position] & 0xFF) << 8 | (a[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public void k(byte[] dst, int offset, int length) {
        System.arraycopy(a, position, dst, offset, length);
        position += length;
    }
}
