package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PARAMETER_SET_F.
 */
final class ParameterSetF extends CipherModeType {

	ParameterSetF (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PARAMETER_SET_F;
	}
}
