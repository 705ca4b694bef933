package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's RSA factory, as KeyPairFactory's constants name it: makes
 * the RSA key pair engine RsaKeyPairEngine.
 */
final class RsaKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return new RsaKeyPairEngine();
    }
}
