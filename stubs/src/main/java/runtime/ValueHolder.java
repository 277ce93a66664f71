// Stand-in for the Kotlin runtime's Ref.ObjectRef under another name.
package runtime;

public class ValueHolder {
    public Object value;
}
