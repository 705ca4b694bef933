package com.rsa.jsafe;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

/**
 * A private key of the toolkit. Its key data in the "RSAPrivateKeyBER" format is the PKCS #8
 * PrivateKeyInfo encoding.
 */
public class JSAFE_PrivateKey {

    static final String RSA_PRIVATE_KEY_BER = "RSAPrivateKeyBER";

    private PrivateKey key;

    JSAFE_PrivateKey(PrivateKey key) {
        this.key = key;
    }

    /**
     * Builds a private key from its BER encoding (PKCS #8 PrivateKeyInfo) starting at offset.
     *
     * @throws JSAFE_UnimplementedException if the device list lacks the Java device or the
     *         encoding is not an RSA private key
     */
    public static JSAFE_PrivateKey getInstance(byte[] keyBER, int offset, String device)
            throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Private keys are not available on " + device);
        }
        try {
            byte[] der = Arrays.copyOfRange(keyBER, offset, keyBER.length);
            return new JSAFE_PrivateKey(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new JSAFE_UnimplementedException("Cannot read the private key: " + e.getMessage());
        }
    }

    /**
     * Returns the key data in the given format; "RSAPrivateKeyBER" gives one element, the PKCS #8
     * encoding.
     *
     * @throws JSAFE_UnimplementedException for any other format
     */
    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (!RSA_PRIVATE_KEY_BER.equals(format)) {
            throw new JSAFE_UnimplementedException("Key data format " + format + " is not implemented");
        }
        return new byte[][] { key.getEncoded() };
    }
}
