// Stand-in for the sessions SDK's component registrar.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /** A sessions component built from the container. */
    public record Component(String name, com.google.firebase.components.ComponentContainer container) {
    }

    public static Object sessionsComponent(com.google.firebase.components.ComponentContainer container) {
        return new Component("sessions", container);
    }

    public static Object sessionsSettingsComponent(com.google.firebase.components.ComponentContainer container) {
        return new Component("sessions-settings", container);
    }
}
