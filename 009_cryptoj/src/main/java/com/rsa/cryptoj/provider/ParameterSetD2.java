package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PROVIDER_ENGINE_C.
 */
final class ParameterSetD2 extends CipherModeType {

	ParameterSetD2 (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PROVIDER_ENGINE_C;
	}
}
