/*
 * Runs two encoders into one shared context and checks they write their fields into a single JSON
 * object in the order shown. It also checks that the identifier encoder throws ClassCastException
 * for an Identifier other than IdentifierValue.
 */
package device.info;

import static org.junit.Assert.*;

import com.google.firebase.encoders.ObjectEncoderContext;

import org.junit.Test;

public class EncodersTest {
    @Test
    public void encodersWriteTheirFieldsInOrder() throws Exception {
        ObjectEncoderContext out = new ObjectEncoderContext();
        OsInfoEncoder.INSTANCE.encode(new OsInfoValue(3, "15", "AP3A.240905.015", false), out);
        IdentifierEncoder.INSTANCE.encode(new IdentifierValue("user-42"), out);
        assertEquals("{\"platform\":3,\"version\":\"15\",\"buildVersion\":\"AP3A.240905.015\",\"jailbroken\":false,"
                + "\"identifier\":\"user-42\"}", out.json.toString());
        assertThrows(ClassCastException.class, () -> IdentifierEncoder.INSTANCE.encode(new Identifier() {}, out));
    }
}
