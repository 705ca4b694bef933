/*
 * Sets up the RSA signature base with CurveId.SHA1 and PKCS1 block-01 padding. The no-argument
 * constructor builds its context from CryptoJ's mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class CryptoJDefaultEngine extends AbstractRsaPssParameters {
	public CryptoJDefaultEngine() {
		this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
	}

	public CryptoJDefaultEngine(final FipsContext fipsContext) {
		super(CurveId.SHA1, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD,
				fipsContext);
	}
}
