package com.rsa.cryptoj.provider;

/**
 * The DSA public key object, made by SecurityFactory's DSA factory EngineFactoryA (see DomainKeyData).
 */
public final class DefaultPublicKeyParams extends DomainKeyData implements PublicKeyParams {

    DefaultPublicKeyParams() {
        super(true, true);
    }
}
