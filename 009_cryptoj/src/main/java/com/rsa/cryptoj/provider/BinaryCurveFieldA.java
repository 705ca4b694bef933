/*
 * A KeyAlgorithm, named by its caller, whose newOperations always returns
 * ImplementationSelector2.alternateImplementation.
 */
package com.rsa.cryptoj.provider;

final class BinaryCurveFieldA extends KeyAlgorithm {
    BinaryCurveFieldA(String name) {
        super(name);
    }

    ImplementationSelector2 newOperations() {
        return ImplementationSelector2.alternateImplementation;
    }
}
