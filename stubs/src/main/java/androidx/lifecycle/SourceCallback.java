// Stand-in for the lifecycle library's merged source callback.
package androidx.lifecycle;

/** Kind 1: sets each new source value on the mediator in target. */
public class SourceCallback {
    private final int kind;
    private final Object target;

    public SourceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Object value) {
        if (kind == 1) {
            ((MediatorLiveData) target).setValue(value);
        }
    }
}
