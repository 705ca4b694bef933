package com.rsa.cryptoj.jce;

import java.security.MessageDigest;

/**
 * A message digest as 011's CMS and certificate code uses it, over a JCA MessageDigest of JsafeJCE
 * (009's own digests).
 */
final class Digest {

    private final MessageDigest digest;

    Digest(MessageDigest digest) {
        this.digest = digest;
    }

    void engineUpdate(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    byte[] engineDigest() {
        return digest.digest();
    }

    void engineReset() {
        digest.reset();
    }

    void clearSensitiveData() {
        digest.reset();
    }
}
