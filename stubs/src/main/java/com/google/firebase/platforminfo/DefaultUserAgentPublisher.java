// Stand-in for the app-services user-agent publisher.
package com.google.firebase.platforminfo;

import java.util.Set;

public class DefaultUserAgentPublisher {
    public final Set libraries;
    public final GlobalLibraryVersionRegistrar registry;

    public DefaultUserAgentPublisher(Set libraries, GlobalLibraryVersionRegistrar registry) {
        this.libraries = libraries;
        this.registry = registry;
    }
}
