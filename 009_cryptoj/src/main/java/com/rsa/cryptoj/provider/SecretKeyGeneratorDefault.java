/*
 * A DrbgBase2 fixed at 256 key bits. The no-arg constructor uses DefaultRandom's default context;
 * the other constructors take a context and an optional parameter spec.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class SecretKeyGeneratorDefault extends DrbgBase2
{
	private static final int KEY_BITS = 256;

	public SecretKeyGeneratorDefault() {
		this(DefaultRandom.getDefault());
	}


   public SecretKeyGeneratorDefault(FipsContext this_provider) {
		 super(KEY_BITS, this_provider);
	 }

    public SecretKeyGeneratorDefault(FipsContext this_provider, AlgorithmParameterSpec params) {
			super(KEY_BITS, this_provider, params);
		 }
}
