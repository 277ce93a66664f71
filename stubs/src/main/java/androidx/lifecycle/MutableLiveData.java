// Stand-in for the lifecycle library's mutable observable value.
package androidx.lifecycle;

public class MutableLiveData extends LiveData {
    @Override
    public void setValue(Object newValue) {
        super.setValue(newValue);
    }
}
