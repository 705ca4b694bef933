package com.rsa.cryptoj.provider;

/**
 * DSA's signature factory (Signer.odFactory); Signer's digestFactory, CapabilitiesSigner, makes
 * RSA's engine KeyArrayHolder. Which of the two made DSA's engine and which RSA's is lost.
 */
final class OdEngineProvider extends Signer {

    /**
     * Returns a new DsaSignatureEngine on every call.
     */
    Capabilities createCapabilities() {
        return new DsaSignatureEngine();
    }
}
