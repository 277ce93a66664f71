// Stand-in for the lifecycle library's merged observer.
package observer;

/** Kind 2: forwards each change to the db.SourceCallback in target. */
public class ObserverAdapter implements androidx.lifecycle.b0_2 {
    private final int kind;
    private final Object target;

    public ObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            ((db.SourceCallback) target).accept(value);
        }
    }
}
