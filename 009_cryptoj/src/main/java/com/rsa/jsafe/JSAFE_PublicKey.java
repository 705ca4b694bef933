package com.rsa.jsafe;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * A public key of the toolkit. Its key data in the "RSAPublicKeyBER" format is the X.509
 * SubjectPublicKeyInfo encoding, the form certificates and certificate requests carry.
 */
public class JSAFE_PublicKey {

    static final String RSA_PUBLIC_KEY_BER = "RSAPublicKeyBER";

    private PublicKey key;

    JSAFE_PublicKey(PublicKey key) {
        this.key = key;
    }

    /**
     * Builds a public key from its BER encoding (SubjectPublicKeyInfo) starting at offset.
     *
     * @throws JSAFE_UnimplementedException if the device list lacks the Java device or the
     *         encoding is not an RSA public key
     */
    public static JSAFE_PublicKey getInstance(byte[] keyBER, int offset, String device)
            throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Public keys are not available on " + device);
        }
        try {
            byte[] der = Arrays.copyOfRange(keyBER, offset, keyBER.length);
            return new JSAFE_PublicKey(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new JSAFE_UnimplementedException("Cannot read the public key: " + e.getMessage());
        }
    }

    /**
     * Returns the key data in the given format; "RSAPublicKeyBER" gives one element, the
     * SubjectPublicKeyInfo encoding.
     *
     * @throws JSAFE_UnimplementedException for any other format
     */
    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (!RSA_PUBLIC_KEY_BER.equals(format)) {
            throw new JSAFE_UnimplementedException("Key data format " + format + " is not implemented");
        }
        return new byte[][] { key.getEncoded() };
    }
}
