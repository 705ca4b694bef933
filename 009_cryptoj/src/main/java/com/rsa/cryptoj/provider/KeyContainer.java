package com.rsa.cryptoj.provider;

/**
 * A JCA private key of the library that can wipe the key object it holds (the tree lacks it; written
 * from its implementation PrivateKeyBase and its callers).
 */
public interface KeyContainer {

    void clearKey();
}
