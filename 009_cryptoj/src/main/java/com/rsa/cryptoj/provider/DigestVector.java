package com.rsa.cryptoj.provider;

/**
 * One HMAC vector of DigestTestVectors: the digest name, key, data and the expected MAC as hex, of
 * which the first outputLength bytes are compared. The two numbers after the name are kept as
 * given; nothing reads them.
 */
final class DigestVector {

    final String algorithm;
    final int first;
    final int second;
    final int outputLength;
    final byte[] key;
    final byte[] data;
    final String expected;

    DigestVector(String algorithm, int first, int second, int outputLength, byte[] key, byte[] data,
            String expected) {
        this.algorithm = algorithm;
        this.first = first;
        this.second = second;
        this.outputLength = outputLength;
        this.key = key;
        this.data = data;
        this.expected = expected;
    }
}
