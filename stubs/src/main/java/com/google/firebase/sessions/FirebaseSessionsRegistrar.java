// Stand-in for the sessions SDK's component registrar.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /** A sessions component built from the container. */
    public record Component(String name, t9.t_2 container) {
    }

    public static Object a(t9.t_2 container) {
        return new Component("sessions", container);
    }

    public static Object b(t9.t_2 container) {
        return new Component("sessions-settings", container);
    }
}
