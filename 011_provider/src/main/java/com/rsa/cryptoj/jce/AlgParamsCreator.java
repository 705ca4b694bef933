package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;

import java.security.InvalidAlgorithmParameterException;
import java.util.List;

/**
 * Creates algorithm-specific parameter objects from a parameter
 * specification.
 */
interface AlgParamsCreator {

    /**
     * Creates a specific algorithm parameter object for the given
     * specification.
     * @param paramsSpec The specification object to adapt.
     * @param context The JCE provider context.
     * @param entries List of algorithm name profiles
     * @param requestedModule The module to use.
     * @return The algorithm specific parameter object.
     */
    public abstract Object create(Object paramsSpec,
                                  ProviderContext context,
                                  List<AlgorithmEntry> entries,
                                  CryptoModule requestedModule)
        throws InvalidAlgorithmParameterException;

}
