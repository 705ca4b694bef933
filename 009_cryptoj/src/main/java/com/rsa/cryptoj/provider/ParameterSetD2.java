package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PARAMETER_SET_D.
 */
final class ParameterSetD2 extends CipherModeType {

	ParameterSetD2 (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PARAMETER_SET_D;
	}
}
