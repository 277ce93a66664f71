// Stand-in for the serializer library's JSON configuration.
package kotlinx.serialization.json;

public class Json {
}
