package com.rsa.cryptoj.provider;

/**
 * Adds nothing to the parent beyond binding it to the default context.
 */
public class EcDefaultSpi extends DsaKeySpecs {

	public EcDefaultSpi() {
		super(DefaultRandom.getDefault());
	}
}
