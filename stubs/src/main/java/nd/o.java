// Stand-in for the Flutter engine's method-call result.
package nd;

public interface o extends od.o {
    /** Not implemented. */
    void a();

    /** Success. */
    void b(Object result);

    /** Error. */
    void c(String code, String message, Object details);
}
