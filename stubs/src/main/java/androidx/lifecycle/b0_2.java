// Stand-in for the lifecycle library's value observer.
package androidx.lifecycle;

public interface b0_2 {
    void onChanged(Object value);
}
