package com.rsa.cryptoj.provider;

final class RandomEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a new DSA private key object (DsaPrivateKeyData).
     */
    CipherMarker createEngine() {
        return new DsaPrivateKeyData();
    }
}
