/*
 * HMAC DRBG engine fixed at 128 bits; the no-argument form uses DefaultRandom.getDefault() as its
 * FIPS context.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class Bits128Engine extends HmacDrbgEngine {

	private static final int KEY_SIZE_BITS = 128;

	public Bits128Engine() {
		this(DefaultRandom.getDefault());
	}

	public Bits128Engine(FipsContext fipsContext) {
		super(KEY_SIZE_BITS, fipsContext);
	}

	public Bits128Engine(FipsContext fipsContext, AlgorithmParameterSpec spec) {
		super(KEY_SIZE_BITS, fipsContext, spec);
	}
}
