package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always PARAMETER_SET_H.
 */
final class ParameterSetH extends CipherModeType {

	ParameterSetH (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.PARAMETER_SET_H;
	}
}
