/*
 * Binds ParameterizedKeyGenerator to HashAlgorithms.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyGenerator2 extends ParameterizedKeyGenerator {

    public DefaultKeyGenerator2() {
        super(HashAlgorithms.DEFAULT);
    }
}
