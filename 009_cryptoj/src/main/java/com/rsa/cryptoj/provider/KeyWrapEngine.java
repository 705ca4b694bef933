package com.rsa.cryptoj.provider;

/**
 * Fixes the inherited cipher engine to CipherConstants.KEY_WRAP.
 */
public class KeyWrapEngine extends CipherEngineBase {
    public KeyWrapEngine() {
        super( CipherConstants.KEY_WRAP );
    }
}
