package com.rsa.cryptoj.provider;

/**
 * A JCA private key of the library that can wipe the key object it holds (its implementation is
 * PrivateKeyBase).
 */
public interface KeyContainer {

    void clearKey();
}
