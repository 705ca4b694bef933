package com.rsa.cryptoj.provider;

final class DigestEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a distinct new DigestEngine instance to the caller.
     */
    CipherMarker createEngine() {
        return new DigestEngine();
    }
}
