package com.rsa.cryptoj.provider;

/**
 * A padding that hashes and masks with engines of its own (the tree lacks this type; written from
 * its caller PssSignatureSpi, which hands the PSS padding SerpentTransform its digest and its MGF1
 * engine).
 */
public interface ParamInitializer {

    void init(CipherEngine7 digest, ParameterizedEngine mgf);
}
