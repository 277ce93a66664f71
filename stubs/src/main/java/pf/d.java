// Stand-in for the serializer library's descriptor.
package pf;

import java.util.List;

public interface d {
    // Element count.
    int f();

    // Annotations of an element.
    List i(int index);

    // Kind.
    Object e();

    // Element name.
    String g(int index);
}
