// Stand-in for the serializer library's JSON configuration.
package sf;

public class b_2 {
}
