// Stand-in for the Kotlin runtime's Function0.
package se;

public interface a_2 {
    Object invoke();
}
