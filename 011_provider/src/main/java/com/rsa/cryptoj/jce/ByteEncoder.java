package com.rsa.cryptoj.jce;

/**
 * Kinds and formats of device key data. The native module hands key IDs as raw bytes, the form the
 * JCA keys give, so conversion copies.
 */
final class ByteEncoder {

    static final int PUBLIC_KEY = 1;
    static final int PRIVATE_KEY = 2;
    static final int PKCS11 = 1;
    static final int INPUT_FORMAT = 0;
    static final int OUTPUT_FORMAT = 0;

    private ByteEncoder() {
    }

    static byte[] convert(byte[] data, int from, int to) {
        if (from != to) {
            throw new IllegalArgumentException("Unknown key data format " + to);
        }
        return data == null ? null : data.clone();
    }
}
