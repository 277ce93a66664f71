// Stand-in for the serializer library's generated class descriptor: the elements are the class's fields.
package pf;

import java.lang.reflect.Field;
import java.util.List;

public final class ClassDescriptor implements d {
    private final Class<?> type;
    private final Field[] fields;

    public ClassDescriptor(Class<?> type, String... fieldNames) throws NoSuchFieldException {
        this.type = type;
        this.fields = new Field[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            fields[i] = type.getDeclaredField(fieldNames[i]);
        }
    }

    @Override
    public int f() {
        return fields.length;
    }

    @Override
    public List i(int index) {
        return List.of(fields[index].getAnnotations());
    }

    // Enum classes have the enum kind.
    @Override
    public Object e() {
        return type.isEnum() ? e_2.c : null;
    }

    @Override
    public String g(int index) {
        return fields[index].getName();
    }

    @Override
    public String toString() {
        return type.getSimpleName();
    }
}
