package com.rsa.cryptoj.provider;

/**
 * The factory of the verifiers that check a curve against a security strength, one a field type
 * (the tree lacks it; written from its caller ECDomainParameters). The tree holds no verifier, so
 * forFieldType reports curve verification not available.
 */
abstract class CurveVerifierFactory {

    /** Checks a curve. */
    interface Verifier {
        boolean verify(int strength, AlgorithmSpec curve);
    }

    static CurveVerifierFactory forFieldType(FieldType type) {
        throw new ProviderException2("EC curve verification not available.");
    }

    abstract Verifier create(FipsContext context);
}
