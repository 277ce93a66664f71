// Stand-in for the lifecycle library's observable (mutable) value.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class a0_2 {
    private final Set<b0_2> observers = new LinkedHashSet<>();
    private Object value;
    /** Bumped on every set; -1 while nothing was set. */
    int version = -1;
    public int activeCount;

    /** Plugs an observer in; it gets the current value at once if one was set. */
    public void f(b0_2 observer) {
        if (!observers.add(observer)) {
            return;
        }
        if (++activeCount == 1) {
            onActive();
        }
        if (version >= 0) {
            observer.onChanged(value);
        }
    }

    public void j(b0_2 observer) {
        if (observers.remove(observer) && --activeCount == 0) {
            onInactive();
        }
    }

    public void removeObserver(b0_2 observer) {
        j(observer);
    }

    public void i(Object newValue) {
        value = newValue;
        version++;
        for (b0_2 observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }

    public Object d() {
        return value;
    }

    protected void onActive() {}

    protected void onInactive() {}
}
