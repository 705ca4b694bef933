/*
 * A KeyAlgorithm, named by its caller, whose newOperations always returns
 * ImplementationSelector2.fallbackImplementation.
 */
package com.rsa.cryptoj.provider;

final class BinaryCurveFieldB extends KeyAlgorithm {
    BinaryCurveFieldB(String name) {
        super(name);
    }

    ImplementationSelector2 newOperations() {
        return ImplementationSelector2.fallbackImplementation;
    }
}
