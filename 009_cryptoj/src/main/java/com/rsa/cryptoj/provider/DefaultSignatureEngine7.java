/*
 * Signature engine base built with AlgorithmType.DEFAULT by its constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine7
    extends SignatureEngineBase
{

    public DefaultSignatureEngine7()
    {
        super(AlgorithmType.DEFAULT);
    }

}
