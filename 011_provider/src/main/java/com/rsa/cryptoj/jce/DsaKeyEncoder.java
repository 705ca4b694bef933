package com.rsa.cryptoj.jce;

import com.rsa.crypto.DSAPrivateKey;
import com.rsa.crypto.RSAPrivateKey;

/** PKCS #8 encodings of module private keys. */
final class DsaKeyEncoder {

    private DsaKeyEncoder() {
    }

    /** "DSAX957": the PKCS #8 PrivateKeyInfo of X9.57 DSA. */
    static byte[] encode(String format, DSAPrivateKey key) {
        if (!"DSAX957".equals(format)) {
            throw new IllegalArgumentException("Unknown DSA key format " + format);
        }
        return KeyWrapper.encode(key);
    }

    static byte[] encodePrivateKey(RSAPrivateKey key) {
        return KeyWrapper.encode(key);
    }
}
