// Stand-in for the encoder library's object encoder context, writing into a JSON object.
package com.google.firebase.encoders;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes named fields into json, in call order; each call returns the context. */
public class ObjectEncoderContext {
    public final JSONObject json = new JSONObject();

    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return put(field, value);
    }

    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return put(field, value);
    }

    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        return put(field, value);
    }

    private ObjectEncoderContext put(FieldDescriptor field, Object value) throws IOException {
        try {
            json.put(field.name, value);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return this;
    }
}
