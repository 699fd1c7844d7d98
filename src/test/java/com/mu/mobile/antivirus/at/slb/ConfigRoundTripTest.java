/*
 * Round-trip tests for the config structs. Each struct is written with TBinaryProtocol into a byte
 * array and read back into a fresh instance, and separately written to a JSONObject, reparsed from
 * its string and read back. The copies are then compared with isEqualTo or matches. Other tests
 * hand-build a binary stream to show that the reader skips fields it does not know or whose type
 * does not match, and that readJson throws TException when a nested key holds a non-object.
 */
package com.mu.mobile.antivirus.at.slb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import mbat.SerializableStruct;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TIOStreamTransport;
import org.json.JSONObject;
import org.junit.Test;

public class ConfigRoundTripTest {

    /**
     * Serializes through TBinaryProtocol over an in-memory stream; fromBytes reverses it into the
     * instance passed in and returns that same instance.
     */
    private static byte[] toBytes(SerializableStruct s) throws TException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        s.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        return out.toByteArray();
    }

    private static <T extends SerializableStruct> T fromBytes(byte[] bytes, T s) throws TException {
        s.read(new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(bytes))));
        return s;
    }

    /**
     * Reparsing the string form, instead of reusing the same JSONObject, means only what survives
     * text serialization is read back.
     */
    private static <T extends SerializableStruct> T viaJson(SerializableStruct from, T to) throws Exception {
        JSONObject json = new JSONObject();
        from.writeJson(json);
        to.readJson(new JSONObject(json.toString()));
        return to;
    }

    @Test
    public void configWithEveryNestedStructComesBackEqual() throws Exception {
        LockConfig lock = new LockConfig(true, false, 3, 40, 5, 6, 7, 8, 9, "label", "title", "summary",
                13, 14, 15, 16, 17, true, "note", 20, true, false, true, true);
        CleanConfig clean = new CleanConfig(true, true, 1024, 7, 60, 3, 90, false, true, true);
        WifiConfig wifi = new WifiConfig(true, true, -70, 11, 30, 4, 2, 9, true, false, true);
        WallpaperConfig wallpaper = new WallpaperConfig(1080, 1920, 3600);
        Config config = new Config(new ConfigData(2, 5, lock, clean, wifi, wallpaper, 0x11), "n", "d", "h");

        assertTrue(config.isEqualTo(fromBytes(toBytes(config), new Config())));
        assertTrue(config.isEqualTo(viaJson(config, new Config())));
        // A Config that differs only by a null wallpaper struct must compare unequal, so equality
        // looks into nested structs, including null ones.
        assertFalse(config.isEqualTo(new Config(new ConfigData(2, 5, lock, clean, wifi, null, 0x11), "n", "d", "h")));

        // an empty list stays apart from an absent one
        SafeConfig safe = new SafeConfig(new Vector<>(Arrays.asList("a.b", "c.d")), new Vector<>());
        assertTrue(safe.matches(fromBytes(toBytes(safe), new SafeConfig())));
        assertTrue(safe.matches(viaJson(safe, new SafeConfig())));
        // The same allowed names but a null second list instead of an empty one must not match.
        assertFalse(safe.matches(new SafeConfig(safe.getAllowedNames(), null)));
    }

    @Test
    public void unknownAndMistypedFieldsAreSkipped() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TBinaryProtocol p = new TBinaryProtocol(new TIOStreamTransport(out));
        p.writeStructBegin(new TStruct(""));
        // Thrift binary type codes: 8 is I32, 11 is string and 15 is list; field 1 carries 640.
        p.writeFieldBegin(new TField("", (byte) 8, (short) 1));
        p.writeI32(640);
        p.writeFieldBegin(new TField("", (byte) 15, (short) 9)); // unknown id: a list of strings
        p.writeListBegin(new TList((byte) 11, 2));
        p.writeString("x");
        p.writeString("y");
        p.writeFieldBegin(new TField("", (byte) 11, (short) 2)); // known id, wrong type
        p.writeString("480");
        p.writeFieldBegin(new TField("", (byte) 8, (short) 3));
        p.writeI32(30);
        // The field stop ends the struct; TBinaryProtocol writes nothing for a struct end.
        p.writeFieldStop();

        WallpaperConfig read = fromBytes(out.toByteArray(), new WallpaperConfig());
        // Field 2 arrived as a string, so it is skipped and stays 0, and the unknown list in field
        // 9 is skipped whole, so field 3 still reads 30.
        assertTrue(read.matches(new WallpaperConfig(640, 0, 30)));
    }

    @Test
    public void nonObjectUnderNestedKeyThrows() throws Exception {
        // Each nested-struct key, taken from the struct's field descriptor name, gets a plain
        // string where a JSON object belongs.
        assertReadJsonThrows(new Config(), Config.DATA_FIELD.getName());
        assertReadJsonThrows(new ConfigData(), ConfigData.LOCK_CONFIG_FIELD.getName());
        assertReadJsonThrows(new ConfigData(), ConfigData.CLEAN_CONFIG_FIELD.getName());
    }

    /**
     * Passes only when readJson throws TException; any other exception propagates and fails the
     * test.
     */
    private static void assertReadJsonThrows(SerializableStruct s, String key) throws Exception {
        try {
            s.readJson(new JSONObject().put(key, "not an object"));
            fail("no TException for " + key);
        } catch (TException expected) {
        }
    }
}
