// Stand-in for the sessions SDK's event JSON encoder.
package db;

import org.json.JSONException;
import org.json.JSONObject;

public final class p0_2 {
    private p0_2() {
    }

    public interface Encoder {
        String u(Object event);
    }

    /** The encoder in use. */
    public static Encoder b = event -> {
        try {
            return new JSONObject().put("event_type", ((o0_2) event).a.name()).toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    };
}
