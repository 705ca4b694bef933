/*
 * Public key-pair generator configured by passing ClassLiterals.DEFAULT to KeyPairGeneratorBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyPairGenerator extends KeyPairGeneratorBase {

    public DefaultKeyPairGenerator() {
        super(ClassLiterals.DEFAULT);
    }
}
