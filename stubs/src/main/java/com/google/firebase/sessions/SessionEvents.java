// Stand-in for the sessions SDK's event JSON encoder.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvents {
    private SessionEvents() {
    }

    /** The encoder in use. */
    public static DataEncoder SESSION_EVENT_ENCODER = event -> {
        try {
            return new JSONObject().put("event_type", ((SessionEvent) event).eventType.name()).toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    };
}
