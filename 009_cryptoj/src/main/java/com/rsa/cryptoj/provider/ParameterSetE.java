package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PROVIDER_ENGINE_B.
 */
final class ParameterSetE extends CipherModeType {

	ParameterSetE (String name) {
		super(name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PROVIDER_ENGINE_B;
	}
}
