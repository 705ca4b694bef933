package com.rsa.cryptoj.provider;

/**
 * A JCA public key of the library that can wipe the key object it holds (the tree lacks it; written
 * from its implementation AbstractEncodedPublicKey and its callers).
 */
public interface DestroyableKey {

    void destroy();
}
