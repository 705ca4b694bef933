package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's DH factory, as KeyPairFactory's constants name it: makes the DH key pair engine
 * DhKeyPairEngine.
 */
final class DhKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return new DhKeyPairEngine();
    }
}
