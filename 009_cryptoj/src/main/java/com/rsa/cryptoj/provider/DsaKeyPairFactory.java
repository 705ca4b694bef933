package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's DSA factory (the tree lacks it; written as KeyPairFactory's constants name it). The
 * tree's DSA key pair engine is DsaKeyPairGenerator2, on a base the tree lacks (named
 * KeyPairGeneratorBase in its file, a name the tree gives the KeyPairGenerator SPI); until that base is
 * written, this factory makes none.
 */
final class DsaKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return null;
    }
}
