// Stand-in for the sessions SDK's session event.
package com.google.firebase.sessions;

public class SessionEvent {
    public enum EventType {
        SESSION_START
    }

    public final EventType eventType;

    public SessionEvent(EventType eventType) {
        this.eventType = eventType;
    }
}
