package com.rsa.cryptoj.provider;

/**
 * KeyPairFactory's EC factory (the tree lacks it; written as KeyPairFactory's constants name it). EC's
 * key pair engine rests on the EC arithmetic and key objects, not in the build yet; until they come in,
 * this factory makes none, as KeyFactoryLoader's and SecurityFactory's EC factories do.
 */
final class EcKeyPairFactory extends KeyPairFactory {

    KeyPairEngine createEngine() {
        return null;
    }
}
