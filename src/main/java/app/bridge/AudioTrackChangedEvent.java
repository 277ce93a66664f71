/*
 * Player event carrying the id of the newly selected audio track; equality and hashing both pass
 * that id through TrackIds.wrap, so two events match exactly when their wrapped ids are equal.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import videoplayer.TrackIds;

public final class AudioTrackChangedEvent extends PlayerEvent {
    public final String selectedTrackId;

    public AudioTrackChangedEvent(String selectedTrackId) {
        this.selectedTrackId = selectedTrackId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AudioTrackChangedEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The instanceof check runs first, so a null argument returns false before the identity
        // test.
        return Intrinsics.areEqual(TrackIds.wrap(this.selectedTrackId), TrackIds.wrap(((AudioTrackChangedEvent) obj).selectedTrackId));
    }

    @Override
    public final int hashCode() {
        return TrackIds.wrap(this.selectedTrackId).hashCode();
    }

    @Override
    public final String toString() {
        return "AudioTrackChangedEvent(selectedTrackId=" + this.selectedTrackId + ")";
    }
}
