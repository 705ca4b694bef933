package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PARAMETER_SET_G.
 */
final class ParameterSetG2 extends CipherModeType {

	ParameterSetG2 (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PARAMETER_SET_G;
	}
}
