// Stand-in for the lifecycle library's observable value.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class LiveData {
    private final Set<Observer> observers = new LinkedHashSet<>();
    private Object value;
    /** Bumped on every set; -1 while nothing was set. */
    int version = -1;
    public int activeCount;

    /** Plugs an observer in; it gets the current value at once if one was set. */
    public void observeForever(Observer observer) {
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

    public void removeObserver(Observer observer) {
        if (observers.remove(observer) && --activeCount == 0) {
            onInactive();
        }
    }

    protected void setValue(Object newValue) {
        value = newValue;
        version++;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }

    public Object getValue() {
        return value;
    }

    protected void onActive() {}

    protected void onInactive() {}
}
