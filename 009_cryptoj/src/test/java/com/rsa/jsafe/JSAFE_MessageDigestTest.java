/*
 * Runs SHA-256 through the library's digest API in the order init, update, final, and checks the
 * refusals when that order is broken or when an algorithm or device name is unknown.
 */
package com.rsa.jsafe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class JSAFE_MessageDigestTest {

    @Test
    void sha256OfTwoBlockMessageFedInPieces() throws Exception {
        // The 56-byte message plus its 0x80 marker and 8-byte length exceeds 64 bytes, so the
        // padding spills into a second block.
        byte[] msg = "abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq".getBytes(StandardCharsets.US_ASCII);
        JSAFE_MessageDigest dig = JSAFE_MessageDigest.getInstance("SHA256", "Native/Java");
        dig.digestInit();
        // Splitting at 5 bytes makes the second update join buffered bytes to complete the first
        // block.
        dig.digestUpdate(msg, 0, 5);
        dig.digestUpdate(msg, 5, msg.length - 5);
        assertArrayEquals(HexFormat.of().parseHex("248d6a61d20638b8e5c026930c3e6039a33ce45964ff2167f6ecedd419db06c1"),
                dig.digestFinal());

        // digestInit starts over; 64 bytes fill one block exactly and padding takes a second
        byte[] block = new byte[64];
        dig.digestInit();
        dig.digestUpdate(block, 0, block.length);
        assertArrayEquals(java.security.MessageDigest.getInstance("SHA-256").digest(block), dig.digestFinal());
    }

    @Test
    void misuseAndUnknownSchemesAreRejected() throws Exception {
        JSAFE_MessageDigest dig = JSAFE_MessageDigest.getInstance("SHA256", "Java");
        // An update before digestInit is a use error.
        assertThrows(JSAFE_InvalidUseException.class, () -> dig.digestUpdate(new byte[1], 0, 1));
        dig.digestInit();
        dig.digestFinal();
        // A second final without a new init is refused, since final ends the operation.
        assertThrows(JSAFE_InvalidUseException.class, dig::digestFinal);
        dig.digestInit();
        // clearSensitiveData returns the object to the uninitialised state.
        dig.clearSensitiveData();
        assertThrows(JSAFE_InvalidUseException.class, () -> dig.digestUpdate(new byte[1], 0, 1));

        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_MessageDigest.getInstance("MD5", "Java"));
        // "Native" alone is unimplemented, while "Native/Java" works in the test above.
        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_MessageDigest.getInstance("SHA256", "Native"));
        assertThrows(JSAFE_InvalidParameterException.class, () -> JSAFE_MessageDigest.getInstance(null, "Java"));
    }
}
