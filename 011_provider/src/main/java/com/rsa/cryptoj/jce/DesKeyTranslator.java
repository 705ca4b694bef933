/*
 * Sets DES parity on a secret key's encoding. The low bit of each byte is chosen so that the byte
 * has an odd number of one bits, and the other seven bits are kept.
 */
package com.rsa.cryptoj.jce;

import java.security.InvalidKeyException;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Translates a DES or DESede key into one with odd parity in each byte.
 */
final class DesKeyTranslator {

    DesKeyTranslator(ProviderContext context, List<AlgorithmEntry> entries) {
    }

    SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
        byte[] bytes = key.getEncoded();
        // Any length that is a multiple of 8 passes this check, including zero.
        if (bytes == null || bytes.length % 8 != 0) {
            throw new InvalidKeyException("Invalid DES key length.");
        }
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xfe;
            // For example, with 0x03 the upper bits 0x02 have one set bit, so the low bit becomes
            // 0 and the result is 0x02.
            bytes[i] = (byte) (b | ((Integer.bitCount(b) & 1) ^ 1));
        }
        return new SecretKeySpec(bytes, key.getAlgorithm());
    }
}
