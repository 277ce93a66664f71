/*
 * Checks that SwitchTask(3, descriptor, null) maps every alternative JSON name to the index of the
 * element that declares it. It also checks that a name claimed by two elements is rejected, and
 * that the shared empty map comes back when no element declares any.
 */
package app.usbprinter;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Default kind: alternative names, built as the serializer would. */
public class ExtractSwitchTaskTest {
    /**
     * Fields x and y both claim "a", and z declares no alternative names.
     */
    static class Names {
        @kotlinx.serialization.json.JsonNames(names = {"a", "b"}) int x;
        @kotlinx.serialization.json.JsonNames(names = {"a"}) int y;
        int z;
    }

    @Test
    public void alternativeNamesMapToTheirElement() throws Exception {
        // With elements x and z, x sits at index 0, so both of its names map to 0.
        assertEquals(Map.of("a", 0, "b", 0), new SwitchTask(3, new PluginGeneratedSerialDescriptor(Names.class, "x", "z"), null).invoke());
        assertEquals("The suggested name 'a' for property y is already one of the names for property x in Names",
                assertThrows(kotlinx.serialization.SerializationException.class, () -> new SwitchTask(3, new PluginGeneratedSerialDescriptor(Names.class, "x", "y"), null).invoke()).getMessage());
        assertSame(kotlin.collections.MapsKt.emptyMap(), new SwitchTask(3, new PluginGeneratedSerialDescriptor(Names.class, "z"), null).invoke());
    }
}
