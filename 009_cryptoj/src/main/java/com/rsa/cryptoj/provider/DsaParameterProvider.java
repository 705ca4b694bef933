package com.rsa.cryptoj.provider;

/**
 * DSA parameters that give their parts for the FIPS 140 validation types (its one caller is
 * AbstractAlgorithmParameters2.getFipsParts).
 */
public interface DsaParameterProvider {

    byte[][] getDsaParts(int[] validationParamTypes) throws ProviderException2;
}
