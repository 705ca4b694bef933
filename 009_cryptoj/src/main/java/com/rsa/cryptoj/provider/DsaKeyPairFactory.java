package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's DSA factory (the tree lacks it; written as KeyPairFactory's constants name it): makes
 * the tree's DSA key pair engine DsaKeyPairGenerator2.
 */
final class DsaKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return new DsaKeyPairGenerator2();
    }
}
