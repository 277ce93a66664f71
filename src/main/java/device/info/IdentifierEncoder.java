/*
 * Encodes an Identifier for the Firebase encoders as an object with a single "identifier" field.
 * The shared INSTANCE and the static descriptor are reused for every call, so encoding keeps no
 * state of its own.
 */
package device.info;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes the identifier of an {@link Identifier}.
 */
public final class IdentifierEncoder implements ObjectEncoder {
  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

  public static final FieldDescriptor IDENTIFIER =
      FieldDescriptor.of("identifier");

  @Override
  public final void encode(Object value, final Object sink) throws IOException {
    // The value must be an IdentifierValue and the sink must be an ObjectEncoderContext; any other
    // type fails these casts with a ClassCastException.
    final Identifier object = (Identifier) value;
    final ObjectEncoderContext context = (ObjectEncoderContext) sink;
    final IdentifierValue instance = (IdentifierValue) object;
    context.add(IDENTIFIER, instance.value);
  }
}
