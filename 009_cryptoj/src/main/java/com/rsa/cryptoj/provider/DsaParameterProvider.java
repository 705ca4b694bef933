package com.rsa.cryptoj.provider;

/**
 * DSA parameters that give their parts for the FIPS 140 validation types (the tree lacks it;
 * written from its one caller, AbstractAlgorithmParameters2.getFipsParts).
 */
public interface DsaParameterProvider {

    byte[][] getDsaParts(int[] validationParamTypes) throws ProviderException2;
}
