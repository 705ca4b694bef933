/*
 * ECDSA adapter; its no-argument constructor takes a default signature context from
 * SignatureContextFactory.
 */
package com.rsa.cryptoj.registry;

public class SignerEngine extends ECSpecAdapterBase {

    public SignerEngine() {
        this(SignatureContextFactory.createDefault());
    }

    public SignerEngine(SignatureContext context) {
        super(AlgorithmId.ECDSA, context);
    }

}
