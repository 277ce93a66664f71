/*
 * Holds one string as an Identifier, fixed once constructed.
 */
package device.info;

public final class IdentifierValue extends Identifier {
  public final String value;

  public IdentifierValue(String value) {
    this.value = value;
  }
}
