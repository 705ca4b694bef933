package com.rsa.cryptoj.provider;

/**
 * DSA's signature factory (the tree lacks this class; written from Signer, which names it beside
 * EngineFactory4, HashProvider and DigestFactory). Signer's DigestFactory is the tree's
 * CapabilitiesSigner, whose SignerCapabilities is then RSA's engine KeyArrayHolder; which of the
 * two made DSA's engine and which RSA's is lost.
 */
final class OdEngineProvider extends Signer {

    /**
     * Returns a new DsaSignatureEngine on every call.
     */
    Capabilities createCapabilities() {
        return new DsaSignatureEngine();
    }
}
