/*
 * RSA parameters fixed to CurveId.SHA1, SignatureAlgorithm.X931_RSA and PadScheme2.X931_PAD; the
 * no-argument form takes its FIPS context from CryptoJ's mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class JsafeDefaultEngine extends AbstractRsaPssParameters {

	public JsafeDefaultEngine() {
		this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
	}

	public JsafeDefaultEngine(FipsContext fipsContext) {
		super(CurveId.SHA1, SignatureAlgorithm.X931_RSA,
				PadScheme2.X931_PAD, fipsContext);
	}

}
