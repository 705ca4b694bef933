/*
 * Builds KeyAgreementEngine2 with AlgorithmInfo.DEFAULT; all behaviour comes from that superclass.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine9 extends KeyAgreementEngine2 {

    public DefaultSignatureEngine9()
    {
        super(AlgorithmInfo.DEFAULT);
    }
}
