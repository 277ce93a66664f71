// Stand-in for the serializer library's generated class descriptor: the elements are the class's fields.
package kotlinx.serialization.internal;

import java.lang.reflect.Field;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class PluginGeneratedSerialDescriptor implements SerialDescriptor {
    private final Class<?> type;
    private final Field[] fields;

    public PluginGeneratedSerialDescriptor(Class<?> type, String... fieldNames) throws NoSuchFieldException {
        this.type = type;
        this.fields = new Field[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            fields[i] = type.getDeclaredField(fieldNames[i]);
        }
    }

    @Override
    public int getElementsCount() {
        return fields.length;
    }

    @Override
    public List getElementAnnotations(int index) {
        return List.of(fields[index].getAnnotations());
    }

    // Enum classes have the enum kind.
    @Override
    public Object getKind() {
        // The library's generated descriptor always reports StructureKind.CLASS; this stub gives
        // the enum kind for enum classes and null for all others.
        return type.isEnum() ? SerialKind.ENUM.INSTANCE : null;
    }

    @Override
    public String getElementName(int index) {
        return fields[index].getName();
    }

    @Override
    public String toString() {
        return type.getSimpleName();
    }
}
