/*
 * Configures AbstractRsaPssParameters with CurveId.MD5, SignatureAlgorithm.RSA and
 * PadScheme2.PKCS1_BLOCK01_PAD; the no-argument constructor derives the FipsContext from CryptoJ's
 * current mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class AesKatTest extends AbstractRsaPssParameters {

	/**
	 * Constructor.
	 */
	public AesKatTest() {
		this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
	}
	
	/**
     * Constructor.
     *
     * @param context
     */
    public AesKatTest(FipsContext context) {
		super(CurveId.MD5, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD, context);
	}

}
