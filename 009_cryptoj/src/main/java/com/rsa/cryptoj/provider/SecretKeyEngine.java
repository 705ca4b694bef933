/*
 * No-argument engine that fixes SecretKeyBase to Algorithm.GENERAL and inherits everything else.
 */
package com.rsa.cryptoj.provider;

public class SecretKeyEngine extends SecretKeyBase {
    public SecretKeyEngine() {
        super( Algorithm.GENERAL );
    }
}
