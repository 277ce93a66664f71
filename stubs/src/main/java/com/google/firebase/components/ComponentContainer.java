// Stand-in for the app-services component container.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** All instances provided under the qualifier. */
    Set setOf(Qualified qualifier);
}
