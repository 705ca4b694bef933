/*
 * HMAC DRBG engine fixed at 192 bits; the no-argument form uses DefaultRandom.getDefault() as its
 * FIPS context.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class Bits192Engine extends HmacDrbgEngine {

	private static final int KEY_SIZE_BITS = 192;

	public Bits192Engine() {
		this(DefaultRandom.getDefault());
	}

	public Bits192Engine(FipsContext fipsContext) {
		super(KEY_SIZE_BITS, fipsContext);
	}

	public Bits192Engine(FipsContext fipsContext, AlgorithmParameterSpec spec) {
		super(KEY_SIZE_BITS, fipsContext, spec);
	}
}
