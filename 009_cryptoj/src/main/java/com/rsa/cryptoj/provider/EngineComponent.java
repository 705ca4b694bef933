package com.rsa.cryptoj.provider;

/**
 * The signature algorithm a signature engine (a Capabilities) carries out, one of
 * SignatureAlgorithm's constants (the engines EcdsaParams, DsaSignatureEngine and their base
 * AbstractCipherEngine2 call it getSpec). The engines' getAlgorithmName and getMaxLength are
 * AlgorithmComponent's getName and getCapabilities.
 */
public interface EngineComponent {

    AlgorithmBase getSpec();
}
