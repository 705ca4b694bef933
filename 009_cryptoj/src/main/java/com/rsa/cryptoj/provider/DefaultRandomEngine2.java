/*
 * RsaCipher fixed to RsaAlgorithm.RSA with PadScheme.NO_PAD; the no-argument form uses
 * DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class DefaultRandomEngine2 extends RsaCipher {
	public DefaultRandomEngine2() {
		this(DefaultRandom.getDefault());
	}

	public DefaultRandomEngine2(FipsContext context) {
		super(RsaAlgorithm.RSA, PadScheme.NO_PAD, context);
	}
}
