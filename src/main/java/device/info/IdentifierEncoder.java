package device.info;

import java.io.IOException;

import ma.c_2;
import ma.d;
import ma.e_2;

/**
 * Writes the identifier of an {@link Identifier}.
 */
public final class IdentifierEncoder implements d {
  /**
   * Shared instance; the encoder keeps no state between calls.
   */
  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

  public static final c_2 IDENTIFIER =
      c_2.c("identifier");

  /**
   * Casts to IdentifierValue, so another Identifier implementation throws ClassCastException.
   */
  @Override
  public final void a(Object value, final Object sink) throws IOException {
    final Identifier object = (Identifier) value;
    final e_2 context = (e_2) sink;
    final IdentifierValue instance = (IdentifierValue) object;
    context.a(IDENTIFIER, instance.value);
  }
}
