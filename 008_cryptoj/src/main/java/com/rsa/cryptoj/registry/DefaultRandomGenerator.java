/*
 * Random-generator service for AlgorithmType.RANDOM; the no-argument form builds its context from
 * CryptoJ's mode and role, read at construction time.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.crypto.CryptoJ;

public class DefaultRandomGenerator extends AbstractRandomGenerator {
    public DefaultRandomGenerator() {
        this(SignatureContext.of(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    public DefaultRandomGenerator(SignatureContext ctx) {
        super(AlgorithmType.RANDOM, ctx);
    }
}
