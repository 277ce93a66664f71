// Stand-in for the Kotlin runtime's Lazy under another name.
package lang;

public interface LazyValue {
    Object getValue();
}
