/*
 * Passes CurveId.SHA256 and a FipsContext to PssSignatureSpi; the no-argument constructor builds
 * that context from CryptoJ's current mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class AesGcmKatTest extends PssSignatureSpi {

	/**
	 * Constructor.
	 */
	public AesGcmKatTest() {
		this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
	}
	
	/**
    * Constructor.
    *
    * @param context
    */
    public AesGcmKatTest(FipsContext context) {
        super(CurveId.SHA256, context);
    }

}
