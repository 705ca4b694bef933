package com.rsa.cryptoj.provider;

/**
 * A padding that hashes and masks with engines of its own (its caller PssSignatureSpi hands the
 * PSS padding SerpentTransform its digest and its MGF1
 * engine).
 */
public interface ParamInitializer {

    void init(CipherEngine7 digest, ParameterizedEngine mgf);
}
