/*
 * Builds SignatureEngineBase with HashAlgorithms.DEFAULT and adds no behavior of its own.
 */
package com.rsa.cryptoj.provider;

public class RawSignatureEngine extends SignatureEngineBase {

    public RawSignatureEngine()
    {
    	super(HashAlgorithms.DEFAULT);
	}
    
}
