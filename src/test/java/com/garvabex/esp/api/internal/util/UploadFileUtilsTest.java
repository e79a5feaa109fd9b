/*
 * Tests the string form that UploadFileUtils gives an upload, carrying file type and content
 * together, and the Object overloads of the codec's Base64, which take only byte arrays.
 */
package com.garvabex.esp.api.internal.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garvabex.esp.api.domain.UploadFile;
import com.garvabex.esp.api.internal.IllegalUploadFileFormatException;
import com.garvabex.esp.api.internal.util.codec.Base64;
import com.garvabex.esp.api.internal.util.codec.DecoderException;
import com.garvabex.esp.api.internal.util.codec.EncoderException;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UploadFileUtilsTest {

    @Test
    public void encodedFileReadsBack() {
        // Zero, a high-bit byte and printable characters make sure every kind of byte survives the
        // round trip.
        byte[] content = { 0, 1, (byte) 0xFF, '@', 'x' };
        String encoded = UploadFileUtils.encode(new UploadFile("PNG", content));
        // The type is given as "PNG" but read back as "png", so it is lower-cased along the way.
        assertEquals("png", UploadFileUtils.getFileType(encoded));
        assertArrayEquals(content, UploadFileUtils.decode(encoded));
    }

    @Test(expected = IllegalUploadFileFormatException.class)
    public void stringWithoutSeparatorThrows() {
        // A string lacking the separator between type and content is rejected with
        // IllegalUploadFileFormatException.
        UploadFileUtils.decode("cG5n");
    }

    @Test
    public void base64ObjectFormsTakeOnlyBytes() throws Exception {
        Base64 base64 = new Base64();
        byte[] hi = "hi".getBytes(StandardCharsets.UTF_8);
        // Through the Object overloads a byte array encodes to padded Base64 bytes and decodes
        // back to the same bytes.
        assertArrayEquals("aGk=".getBytes(StandardCharsets.UTF_8), (byte[]) base64.encode((Object) hi));
        assertArrayEquals(hi, (byte[]) base64.decode((Object) "aGk=".getBytes(StandardCharsets.UTF_8)));
        // A String is not a byte array, so the Object overloads throw EncoderException and
        // DecoderException instead of converting it.
        try {
            base64.encode("hi");
            fail();
        } catch (EncoderException expected) {
        }
        try {
            base64.decode("aGk=");
            fail();
        } catch (DecoderException expected) {
        }
    }
}
