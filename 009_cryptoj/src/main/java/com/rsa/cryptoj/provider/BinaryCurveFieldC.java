/*
 * A KeyAlgorithm, named by its caller, whose newOperations always returns
 * ImplementationSelector2.nativeImplementation.
 */
package com.rsa.cryptoj.provider;

final class BinaryCurveFieldC extends KeyAlgorithm {
    BinaryCurveFieldC(String name) {
        super(name);
    }

    ImplementationSelector2 newOperations() {
        return ImplementationSelector2.nativeImplementation;
    }
}
