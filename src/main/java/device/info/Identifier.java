package device.info;

/**
 * An identifier written by {@link IdentifierEncoder}.
 */
public abstract class Identifier {
}
