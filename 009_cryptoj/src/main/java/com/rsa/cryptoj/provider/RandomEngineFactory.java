package com.rsa.cryptoj.provider;

final class RandomEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a new DSA private key object (DsaPrivateKeyData; this factory named it
     * RandomEngine, as DsaBigNumEngine names the DSA private key, a name the tree gives another class).
     */
    CipherMarker createEngine() {
        return new DsaPrivateKeyData();
    }
}
