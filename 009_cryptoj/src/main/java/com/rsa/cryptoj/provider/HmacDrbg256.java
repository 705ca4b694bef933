package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class HmacDrbg256 extends HmacDrbgEngine {
    /**
     * Every constructor passes this same key size to HmacDrbgEngine.
     */
    private static final int KEY_BITS = 256;
    /**
	 * Constructor.
	 */
	public HmacDrbg256() {
		// The no-argument form uses the default FIPS context.
		this(DefaultRandom.getDefault());
	}
	/**
	 * Constructor.
	 * @param ctx the FIPS context
	 */
	public HmacDrbg256(FipsContext ctx) {
        super(KEY_BITS, ctx);
    }
	/**
	 * Constructor.
	 * @param ctx the FIPS context
	 * @param aps the algorithm parameters
	 */
	public HmacDrbg256(FipsContext ctx, AlgorithmParameterSpec aps) {
        super(KEY_BITS, ctx, aps);
    }
}
