// Stand-in for the serializer library's naming-strategy lookup.
package kotlinx.serialization.json.internal;

public final class JsonNamesMapKt {
    // The stand-in configuration has no naming strategy, so there is nothing to look up.
    public static void namingStrategy(kotlinx.serialization.descriptors.SerialDescriptor descriptor, kotlinx.serialization.json.Json json) {
    }
}
