/*
 * A PssSignatureSpi bound to SHA-512; the no-arg constructor builds its context from CryptoJ's
 * current mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class DefaultContextEngine extends PssSignatureSpi {
    public DefaultContextEngine() {
        this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    public DefaultContextEngine(FipsContext context) {
        super(CurveId.SHA512, context);
    }
}
