// Stand-in for the serializer library's serialization exception.
package nf;

public class d extends IllegalArgumentException {
    public d(String message) {
        super(message);
    }
}
