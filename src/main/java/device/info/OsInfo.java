package device.info;

/**
 * Operating system details written by {@link OsInfoEncoder}.
 */
public abstract class OsInfo {
}
