/*
 * Binds KeyPairGeneratorBase to HashAlgorithms.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyPairGenerator extends KeyPairGeneratorBase {

    public DefaultKeyPairGenerator() {
        super(HashAlgorithms.DEFAULT);
    }
}
