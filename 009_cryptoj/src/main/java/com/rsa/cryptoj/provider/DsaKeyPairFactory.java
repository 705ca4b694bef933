package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's DSA factory, as KeyPairFactory's constants name it: makes the DSA key pair
 * engine DsaKeyPairGenerator2.
 */
final class DsaKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return new DsaKeyPairGenerator2();
    }
}
