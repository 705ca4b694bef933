package com.rsa.cryptoj.provider;

/**
 * Adds nothing to the parent beyond binding it to the shared EngineKind instance.
 */
public class EcDefaultSpi extends DsaKeySpecs {

	public EcDefaultSpi() {
		super(EngineKind.INSTANCE);
	}
}
