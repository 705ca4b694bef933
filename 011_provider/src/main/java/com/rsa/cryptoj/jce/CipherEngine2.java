package com.rsa.cryptoj.jce;

/**
 * Defaults of the module's padding schemes (the tree lacks this class; written from its callers).
 */
final class CipherEngine2 {

    private CipherEngine2() {
    }

    /**
     * The PSS salt length used when none is set: the digest's length, or 20 bytes (PKCS #1's default)
     * when the message comes already digested ("NONE").
     */
    static int defaultSaltLength(String digest) {
        String d = digest.toUpperCase();
        return d.equals("NONE") || d.equals("SHA1") ? 20 : Integer.parseInt(d.substring(3)) / 8;
    }
}
