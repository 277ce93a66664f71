package device.info;

/**
 * Base of {@link ProcessDetails}.
 */
public abstract class ProcessInfo {
}
