// Stand-in for the lifecycle library's merged observer.
package androidx.lifecycle;

/** Kind 2: forwards each change to the SourceCallback in target. */
public class ObserverAdapter implements Observer {
    private final int kind;
    private final Object target;

    public ObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            ((SourceCallback) target).accept(value);
        }
    }
}
