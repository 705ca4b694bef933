package com.rsa.cryptoj.provider;

/**
 * A JCA public key of the library that can wipe the key object it holds (implemented by
 * AbstractEncodedPublicKey).
 */
public interface DestroyableKey {

    void destroy();
}
