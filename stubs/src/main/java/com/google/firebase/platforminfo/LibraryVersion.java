// Stand-in for the app-services library-version component.
package com.google.firebase.platforminfo;

public class LibraryVersion {
}
