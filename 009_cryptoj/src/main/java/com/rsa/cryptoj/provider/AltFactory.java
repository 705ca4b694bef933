package com.rsa.cryptoj.provider;

/**
 * The factory of EC public key objects, SecurityFactory's ALT_FACTORY (like its siblings
 * DefaultFactory, EngineFactoryA and EngineFactoryB, one a key type): EC's public key
 * object EcPublicKey.
 */
final class AltFactory extends SecurityFactory {

    PublicKeyParams newImplementation() {
        return new EcPublicKey();
    }
}
