/*
 * Generates an RSA pair through the library's own key-pair API and reads its BER key data back
 * with the JDK's KeyFactory and with the library's own parser. A second test checks the refusals
 * for a wrong call order, bad parameters and unknown formats. generateInit must come before
 * generate, and the keys are taken from the pair before clearSensitiveData.
 */
package com.rsa.jsafe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.junit.jupiter.api.Test;

class JSAFE_KeyPairTest {

    @Test
    void rsaKeyPairWithKeyDataThatReadsBack() throws Exception {
        JSAFE_KeyPair pair = JSAFE_KeyPair.getInstance("RSA", "Java");
        JSAFE_SecureRandom random = (JSAFE_SecureRandom) JSAFE_SecureRandom.getInstance("SHA1Random", "Java");
        // The int array holds the modulus size in bits, then the public exponent, as the
        // assertions below confirm.
        pair.generateInit(null, new int[] { 1024, 0x10001 }, random);
        pair.generate();
        JSAFE_PrivateKey priv = pair.getPrivateKey();
        JSAFE_PublicKey pub = pair.getPublicKey();
        // Clearing the pair after its keys are taken leaves those keys usable, as the reads below
        // show.
        pair.clearSensitiveData();

        byte[] ber = priv.getKeyData("RSAPrivateKeyBER")[0];
        // The JDK accepts the private BER as PKCS #8 and gives back a CRT key, so the encoding
        // carries the CRT fields.
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(ber));
        RSAPublicKey p = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(pub.getKeyData("RSAPublicKeyBER")[0]));
        assertEquals(1024, k.getModulus().bitLength());
        assertEquals(BigInteger.valueOf(0x10001), p.getPublicExponent());
        assertEquals(k.getModulus(), p.getModulus());

        // the BER read back at an offset gives the same key
        byte[] shifted = new byte[ber.length + 3];
        // Three leading bytes put the key at offset 3, so the parser must honour its offset
        // argument.
        System.arraycopy(ber, 0, shifted, 3, ber.length);
        assertArrayEquals(ber, JSAFE_PrivateKey.getInstance(shifted, 3, "Java").getKeyData("RSAPrivateKeyBER")[0]);
        assertTrue(pub.getKeyData("RSAPublicKeyBER")[0].length > 0);
    }

    @Test
    void wrongOrderParametersAndFormatsAreRejected() throws Exception {
        JSAFE_KeyPair pair = JSAFE_KeyPair.getInstance("RSA", "Java");
        // Calling generate before generateInit is a use error.
        assertThrows(JSAFE_InvalidUseException.class, pair::generate);
        // A single element with no exponent is a parameter error.
        assertThrows(JSAFE_InvalidParameterException.class, () -> pair.generateInit(null, new int[] { 1024 }, null));
        // An even exponent of 4 is refused as well.
        assertThrows(JSAFE_InvalidParameterException.class, () -> pair.generateInit(null, new int[] { 1024, 4 }, null));
        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_KeyPair.getInstance("DSA", "Java"));
        // An empty SEQUENCE is refused as unimplemented, not as a parse error.
        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_PrivateKey.getInstance(new byte[] { 0x30, 0 }, 0, "Java"));

        // A null random source is accepted here, as are a 512-bit modulus and exponent 3.
        pair.generateInit(null, new int[] { 512, 3 }, null);
        pair.generate();
        JSAFE_PrivateKey priv = pair.getPrivateKey();
        assertThrows(JSAFE_UnimplementedException.class, () -> priv.getKeyData("DSAPrivateKeyBER"));
    }
}
