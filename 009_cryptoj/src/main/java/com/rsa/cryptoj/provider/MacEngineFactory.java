package com.rsa.cryptoj.provider;

final class MacEngineFactory extends KeyFactoryLoader {
    /**
     * Each call returns a distinct new MacEngine instance to the caller.
     */
    CipherMarker createEngine() {
        return new MacEngine();
    }
}
