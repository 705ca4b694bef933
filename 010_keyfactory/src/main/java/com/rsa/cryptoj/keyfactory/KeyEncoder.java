package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.cryptoj.jce.JcaKeys;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Reads X.509 and PKCS #8 key encodings into a module's keys (the tree lacks this class; written from
 * its callers), through the Java module's reader.
 */
final class KeyEncoder {

    private KeyEncoder() {
    }

    /** The key algorithm ("RSA", "DSA", "EC", "DH", else its OID) of a public or private key encoding. */
    static String readAlgorithm(byte[] encoded, int offset, boolean publicKey) {
        return JcaKeys.algorithmOf(Arrays.copyOfRange(encoded, offset, encoded.length), publicKey);
    }

    static com.rsa.crypto.PublicKey parsePublicKey(byte[] encoded, int offset, CryptoModule module) {
        try {
            return JcaKeys.fromX509(Arrays.copyOfRange(encoded, offset, encoded.length), module.getKeyBuilder());
        } catch (GeneralSecurityException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
    }

    static com.rsa.crypto.PrivateKey parsePrivateKey(byte[] encoded, int offset, CryptoModule module) {
        try {
            return JcaKeys.fromPkcs8(Arrays.copyOfRange(encoded, offset, encoded.length), module.getKeyBuilder());
        } catch (GeneralSecurityException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
    }
}
