package com.rsa.cryptoj.provider;

final class MacEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a new DH private key object (DhPrivateKeyData; this factory named it MacEngine,
     * a name the tree gives another class; which of it and DigestEngineFactory is DH's is lost).
     */
    CipherMarker createEngine() {
        return new DhPrivateKeyData();
    }
}
