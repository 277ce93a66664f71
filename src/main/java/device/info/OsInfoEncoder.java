package device.info;

import java.io.IOException;

import ma.c_2;
import ma.d;
import ma.e_2;

/**
 * Writes the platform, version, build version and jailbreak flag of an {@link OsInfo}.
 */
public final class OsInfoEncoder implements d {
  /**
   * Shared instance; the encoder keeps no state between calls.
   */
  public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();

  public static final c_2 PLATFORM =
      c_2.c("platform");

  public static final c_2 VERSION =
      c_2.c("version");

  public static final c_2 BUILD_VERSION =
      c_2.c("buildVersion");

  public static final c_2 JAILBROKEN =
      c_2.c("jailbroken");

  /**
   * Casts to OsInfoValue, so any other OsInfo implementation fails with ClassCastException before
   * anything is written.
   */
  @Override
  public final void a(Object value, final Object sink) throws IOException {
    final OsInfo object = (OsInfo) value;
    final e_2 context = (e_2) sink;
    final OsInfoValue instance = (OsInfoValue) object;
    context.e(PLATFORM, instance.platform);
    context.a(VERSION, instance.version);
    context.a(BUILD_VERSION, instance.buildVersion);
    context.b(JAILBROKEN, instance.jailbroken);
  }
}
