/*
 * Cipher implementation fixed to EncryptionScheme.STANDARD, where the no-argument constructor
 * takes its context from Contexts.getDefault().
 */
package com.rsa.cryptoj.registry;

public class DefaultCipherImpl extends CipherImplBase {

    public DefaultCipherImpl() {
        this(Contexts.getDefault());
    }

    public DefaultCipherImpl(SignatureContext signatureContext) {
        super(EncryptionScheme.STANDARD, signatureContext);
    }
}
