package com.rsa.cryptoj.provider;

/**
 * The DH public key object, made by SecurityFactory's DH factory EngineFactoryB (see DomainKeyData).
 */
final class AlternatePublicKeyParams extends DomainKeyData implements PublicKeyParams {

    AlternatePublicKeyParams() {
        super(false, true);
    }
}
