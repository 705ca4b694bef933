package com.rsa.cryptoj.provider;

/**
 * Fixes the inherited cipher engine to the default context.
 */
public class KeyWrapEngine extends CipherEngineBase {
    public KeyWrapEngine() {
        super( DefaultRandom.getDefault() );
    }
}
