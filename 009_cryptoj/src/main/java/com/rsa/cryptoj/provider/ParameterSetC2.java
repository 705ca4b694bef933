package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PROVIDER_ENGINE_A.
 */
final class ParameterSetC2 extends CipherModeType {

	ParameterSetC2 (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PROVIDER_ENGINE_A;
	}
}
