/*
 * Wrap cipher fixed to PbeScheme.STANDARD, where the no-argument constructor takes its context
 * from Contexts.getDefault().
 */
package com.rsa.cryptoj.registry;

public class DefaultWrapCipher extends WrapCipherBase {

    public DefaultWrapCipher() {
        this(Contexts.getDefault());
    }

    public DefaultWrapCipher(SignatureContext signatureContext) {
        super(PbeScheme.STANDARD, signatureContext);
    }
}
