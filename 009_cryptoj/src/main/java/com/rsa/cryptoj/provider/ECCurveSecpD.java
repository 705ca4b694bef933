package com.rsa.cryptoj.provider;

/**
 * Signer and verifier share SIGNER_MODE; key generation gets NONE_MODE.
 */
final class ECCurveSecpD extends SignatureAlgorithm
{
    ECCurveSecpD(String string, AlgorithmEntry algorithmEntry)
    {
        super(string, algorithmEntry);
    }

    Signer createSigner() {
        return Signer.SIGNER_MODE;
    }

    Signer createVerifier() {
        return Signer.SIGNER_MODE;
    }

    Signer createKeyGenerator() {
        return Signer.NONE_MODE;
    }
}
