/*
 * Binds SecureEngine to AlgorithmType.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyAgreement2 extends SecureEngine {

    public DefaultKeyAgreement2() {
        super(AlgorithmType.DEFAULT);
    }
}
