/*
 * A Signer with an empty constructor whose createCapabilities always returns null.
 */
package com.rsa.cryptoj.provider;

final class ParameterFactory2 extends Signer {

    ParameterFactory2() {
    }

    /**
     * @return always null.
     */
    Capabilities createCapabilities() {
        return null;
    }
}
