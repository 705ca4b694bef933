package com.rsa.cryptoj.provider;

/**
 * Signer and verifier share engineFactory (EcdsaParams); key generation gets paramFactory (none).
 */
final class ECCurveSecpD extends SignatureAlgorithm
{
    ECCurveSecpD(String string, AlgorithmId algorithmEntry)
    {
        super(string, algorithmEntry);
    }

    Signer createSigner() {
        return Signer.engineFactory;
    }

    Signer createVerifier() {
        return Signer.engineFactory;
    }

    Signer createKeyGenerator() {
        return Signer.paramFactory;
    }
}
