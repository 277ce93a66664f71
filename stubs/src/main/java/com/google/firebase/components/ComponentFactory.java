// Stand-in for the app-services component factory.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
