/*
 * Encodes an OsInfo for the Firebase encoders by casting it to OsInfoValue and adding its
 * platform, version, build version and jailbreak flag to the encoder context under four static
 * field descriptors. The shared INSTANCE holds no state, so it can serve every call.
 */
package device.info;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes the platform, version, build version and jailbreak flag of an {@link OsInfo}.
 */
public final class OsInfoEncoder implements ObjectEncoder {
  public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();

  public static final FieldDescriptor PLATFORM =
      FieldDescriptor.of("platform");

  public static final FieldDescriptor VERSION =
      FieldDescriptor.of("version");

  public static final FieldDescriptor BUILD_VERSION =
      FieldDescriptor.of("buildVersion");

  public static final FieldDescriptor JAILBROKEN =
      FieldDescriptor.of("jailbroken");

  @Override
  public final void encode(Object value, final Object sink) throws IOException {
    final OsInfo object = (OsInfo) value;
    final ObjectEncoderContext context = (ObjectEncoderContext) sink;
    // Only an OsInfoValue can be encoded; any other OsInfo implementation fails this cast.
    final OsInfoValue instance = (OsInfoValue) object;
    // The fields are added in declaration order: platform, version, buildVersion, then jailbroken.
    context.add(PLATFORM, instance.platform);
    context.add(VERSION, instance.version);
    context.add(BUILD_VERSION, instance.buildVersion);
    context.add(JAILBROKEN, instance.jailbroken);
  }
}
