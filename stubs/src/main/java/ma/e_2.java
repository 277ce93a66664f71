// Stand-in for the encoder library's object encoder context, writing into a JSON object.
package ma;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes named fields into json, in call order; each call returns the context. */
public class e_2 {
    public final JSONObject json = new JSONObject();

    public e_2 a(c_2 field, Object value) throws IOException {
        return put(field, value);
    }

    public e_2 e(c_2 field, int value) throws IOException {
        return put(field, value);
    }

    public e_2 b(c_2 field, boolean value) throws IOException {
        return put(field, value);
    }

    private e_2 put(c_2 field, Object value) throws IOException {
        try {
            json.put(field.name, value);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return this;
    }
}
