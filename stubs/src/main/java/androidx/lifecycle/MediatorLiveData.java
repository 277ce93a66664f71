// Stand-in for the lifecycle library's mediator value.
package androidx.lifecycle;

import androidx.arch.core.internal.SafeIterableMap;

/** Observes its sources (source -> Source) only while it has observers itself. */
public class MediatorLiveData extends MutableLiveData {
    public final SafeIterableMap sources = new SafeIterableMap();

    @Override
    protected void onActive() {
        for (SafeIterableMap.Entry entry = sources.start; entry != null; entry = entry.next) {
            Source source = (Source) entry.value;
            source.liveData.observeForever(source);
        }
    }

    @Override
    protected void onInactive() {
        for (SafeIterableMap.Entry entry = sources.start; entry != null; entry = entry.next) {
            Source source = (Source) entry.value;
            source.liveData.removeObserver(source);
        }
    }

    /** A mediator source: forwards each new value of the source to observer, once per version. */
    public static class Source implements Observer {
        public final LiveData liveData;
        public final Observer observer;
        private int version = -1;

        public Source(LiveData liveData, Observer observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        @Override
        public void onChanged(Object value) {
            if (version != liveData.version) {
                version = liveData.version;
                observer.onChanged(value);
            }
        }
    }
}
