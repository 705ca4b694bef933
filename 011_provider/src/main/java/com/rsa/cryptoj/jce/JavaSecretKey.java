/*
 * Wraps a module secret key as a javax.crypto.SecretKey in RAW format. The algorithm name defaults
 * to the key's getAlg, and getEncoded clones the module key's bytes on each call.
 */
package com.rsa.cryptoj.jce;

import javax.crypto.SecretKey;

/**
 * A JCE secret key over a crypto module's secret key.
 */
class JavaSecretKey implements SecretKey {

    private final com.rsa.crypto.SecretKey key;
    private final String algorithm;

    JavaSecretKey(com.rsa.crypto.SecretKey key) {
        this(key, key.getAlg());
    }

    JavaSecretKey(com.rsa.crypto.SecretKey key, String algorithm) {
        this.key = key;
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getFormat() {
        return "RAW";
    }

    public byte[] getEncoded() {
        return key.getKeyData().clone();
    }
}
