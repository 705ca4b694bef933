package com.rsa.cryptoj.provider;

/**
 * The DH private key object, made by KeyFactoryLoader's DH factory MacEngineFactory (which names it MacEngine; see DomainKeyData).
 */
final class DhPrivateKeyData extends DomainKeyData implements CipherMarker {

    DhPrivateKeyData() {
        super(false, false);
    }
}
