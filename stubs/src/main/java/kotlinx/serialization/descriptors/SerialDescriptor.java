// Stand-in for the serializer library's descriptor.
package kotlinx.serialization.descriptors;

import java.util.List;

public interface SerialDescriptor {
    int getElementsCount();

    List getElementAnnotations(int index);

    Object getKind();

    String getElementName(int index);
}
