package com.rsa.cryptoj.jce;

/** Byte array helpers. */
final class ByteArrays {

    private ByteArrays() {
    }

    /** A copy, or null for null. */
    static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
