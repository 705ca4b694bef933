package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * A number given by its sign and magnitude bytes, handed to the JDK's EllipticCurve as a
 * BigInteger (for its caller EcParametersSpi). prepare and release
 * bracket that use; a BigInteger keeps its own copy of the magnitude, so neither has anything to do.
 */
class SignedMagnitude extends BigInteger {

    SignedMagnitude(int signum, byte[] magnitude) {
        super(signum, magnitude);
    }

    void prepare() {
    }

    void release() {
    }
}
