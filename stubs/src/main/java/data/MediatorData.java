// Stand-in for the lifecycle library's mediator value.
package data;

import androidx.lifecycle.z_2;

import collections.LinkedEntry;
import collections.LinkedMap;

/** Observes its sources (source -> z_2) only while it has observers itself. */
public class MediatorData extends androidx.lifecycle.a0_2 {
    public final LinkedMap sources = new LinkedMap();

    @Override
    protected void onActive() {
        for (LinkedEntry entry = sources.start; entry != null; entry = entry.next) {
            z_2 source = (z_2) entry.value;
            source.source.f(source);
        }
    }

    @Override
    protected void onInactive() {
        for (LinkedEntry entry = sources.start; entry != null; entry = entry.next) {
            z_2 source = (z_2) entry.value;
            source.source.j(source);
        }
    }
}
