package com.rsa.cryptoj.provider;

/**
 * The factory of EC public key objects, SecurityFactory's ALT_FACTORY (the tree lacks it; written
 * as its siblings DefaultFactory, EngineFactoryA and EngineFactoryB, one a key type). EC's public key
 * object is EcPublicKey, not in the build yet (it rests on the EC arithmetic); until it comes in,
 * this factory makes none, as KeyFactoryLoader's EC factory does, and it is to make an EcPublicKey then.
 */
final class AltFactory extends SecurityFactory {

    PublicKeyParams newImplementation() {
        return null;
    }
}
