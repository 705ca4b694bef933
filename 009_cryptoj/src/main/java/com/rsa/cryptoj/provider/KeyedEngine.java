package com.rsa.cryptoj.provider;

/**
 * An engine a factory builds and the FIPS algorithm policy checks (its subtypes are
 * SecureRandomSource and BlockTransform3): its
 * name and approval mask, its algorithm parameters (process, getParameters), a copy and a reset.
 */
public interface KeyedEngine extends AlgorithmComponent, IntArrayProcessor, Copyable, Resettable {
    int[] getParameters();
}
