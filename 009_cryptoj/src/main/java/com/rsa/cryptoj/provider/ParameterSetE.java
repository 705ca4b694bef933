package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PARAMETER_SET_E.
 */
final class ParameterSetE extends CipherModeType {

	ParameterSetE (String name) {
		super(name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PARAMETER_SET_E;
	}
}
