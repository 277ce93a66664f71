// Stand-in for the encoder library's data encoder.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
