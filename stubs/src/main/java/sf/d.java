// Stand-in for the serializer library's alternative-names annotation.
package sf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d {
    String[] names();
}
