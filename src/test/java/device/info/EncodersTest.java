package device.info;

import static org.junit.Assert.*;

import ma.e_2;

import org.junit.Test;

public class EncodersTest {
    @Test
    public void encodersWriteTheirFieldsInOrder() throws Exception {
        e_2 out = new e_2();
        OsInfoEncoder.INSTANCE.a(new OsInfoValue(3, "15", "AP3A.240905.015", false), out);
        IdentifierEncoder.INSTANCE.a(new IdentifierValue("user-42"), out);
        assertEquals("{\"platform\":3,\"version\":\"15\",\"buildVersion\":\"AP3A.240905.015\",\"jailbroken\":false,"
                + "\"identifier\":\"user-42\"}", out.json.toString());
        assertThrows(ClassCastException.class, () -> IdentifierEncoder.INSTANCE.a(new Identifier() {}, out));
    }
}
