package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's EC factory, as KeyPairFactory's constants name it: EC's key pair engine
 * EcKeyPairEngine.
 */
final class EcKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return new EcKeyPairEngine();
    }
}
