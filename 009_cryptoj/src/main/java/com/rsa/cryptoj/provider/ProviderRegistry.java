package com.rsa.cryptoj.provider;

/**
 * The factory of a mask generation function's engine (its callers are PssSignatureSpi and
 * AbstractKeyAgreementSetup; MaskGenerationFunction's createRegistry gives it): each engine is
 * made for a context, as Mode2 does for the signature paddings. MGF1 is the one function.
 */
public class ProviderRegistry {

    public static ProviderRegistry getInstance(MaskGenerationFunction function) {
        return function.createRegistry();
    }

    /** A new MGF1 engine, without its digest yet. */
    public ParameterizedEngine createContext(FipsContext context) {
        return new Mgf1Engine(context);
    }
}
