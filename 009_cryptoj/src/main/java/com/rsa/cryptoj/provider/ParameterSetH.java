package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PROVIDER_ENGINE_E.
 */
final class ParameterSetH extends CipherModeType {

	ParameterSetH (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PROVIDER_ENGINE_E;
	}
}
