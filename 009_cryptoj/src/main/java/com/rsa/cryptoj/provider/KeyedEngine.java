package com.rsa.cryptoj.provider;

/**
 * An engine a factory builds and the FIPS algorithm policy checks (the tree lacks this type; written
 * from its subtypes SecureRandomSource and BlockTransform3 and their implementations): its
 * name and approval mask, its algorithm parameters (process, getParameters), a copy and a reset.
 */
public interface KeyedEngine extends AlgorithmComponent, IntArrayProcessor, Copyable, Resettable {
    int[] getParameters();
}
