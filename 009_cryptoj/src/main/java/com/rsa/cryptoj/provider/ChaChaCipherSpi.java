/*
 * Constructs kQ with the context from DefaultRandom.getDefault(); adds nothing else.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kQ;

public class ChaChaCipherSpi extends kQ {

    public ChaChaCipherSpi() {
        super(DefaultRandom.getDefault());
    }
}
