package com.rsa.cryptoj.jce;

/** A JCE secret key over a native module's key (the tree lacks this class; written from its caller). */
final class NativeSecretKey extends JavaSecretKey {

    NativeSecretKey(com.rsa.crypto.SecretKey key, String algorithm) {
        super(key, algorithm);
    }
}
