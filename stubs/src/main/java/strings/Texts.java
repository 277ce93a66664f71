// Stand-in for the Kotlin string-concatenation helper.
package strings;

public final class Texts {
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
