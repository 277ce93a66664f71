// Stand-in for the app-services process-wide registry.
package com.google.firebase.platforminfo;

public class GlobalLibraryVersionRegistrar {
    /** The one registry, created once. */
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;

    /** Kind 0: the registry. */
    public GlobalLibraryVersionRegistrar(int kind) {
    }
}
