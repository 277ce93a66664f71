// Stand-in for the Kotlin runtime's Lazy.
package ge;

/** Every lazy value is also seen as lang.LazyValue. */
public interface i_2 extends lang.LazyValue {
}
