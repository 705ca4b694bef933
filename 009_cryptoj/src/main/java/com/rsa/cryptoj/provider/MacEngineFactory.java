package com.rsa.cryptoj.provider;

final class MacEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a new DH private key object (DhPrivateKeyData; which of this factory and
     * DigestEngineFactory is DH's is lost).
     */
    CipherMarker createEngine() {
        return new DhPrivateKeyData();
    }
}
