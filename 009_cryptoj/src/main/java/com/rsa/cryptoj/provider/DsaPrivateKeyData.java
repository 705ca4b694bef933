package com.rsa.cryptoj.provider;

/**
 * The DSA private key object, made by KeyFactoryLoader's DSA factory RandomEngineFactory (which names it RandomEngine; see DomainKeyData).
 */
final class DsaPrivateKeyData extends DomainKeyData implements CipherMarker {

    DsaPrivateKeyData() {
        super(true, false);
    }
}
