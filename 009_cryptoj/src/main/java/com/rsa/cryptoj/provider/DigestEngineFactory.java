package com.rsa.cryptoj.provider;

final class DigestEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a new RSA private key object (RsaPrivateKeyData; this factory named it
     * DigestEngine, the name of the digest interface).
     */
    CipherMarker createEngine() {
        return new RsaPrivateKeyData();
    }
}
