// Stand-in for the Flutter engine's method-call result type.
package od;

public interface o {
}
