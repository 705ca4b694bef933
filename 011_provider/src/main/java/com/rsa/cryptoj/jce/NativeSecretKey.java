package com.rsa.cryptoj.jce;

/** A JCE secret key over a native module's key. */
final class NativeSecretKey extends JavaSecretKey {

    NativeSecretKey(com.rsa.crypto.SecretKey key, String algorithm) {
        super(key, algorithm);
    }
}
