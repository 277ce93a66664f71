// Stand-in for the sessions SDK's event sender.
package com.google.firebase.sessions;

public class EventGDTLogger {
}
