package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PARAMETER_SET_C.
 */
final class ParameterSetC2 extends CipherModeType {

	ParameterSetC2 (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PARAMETER_SET_C;
	}
}
