package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always SU_OF_FACTORY.
 */
final class ParameterSetG2 extends CipherModeType {

	ParameterSetG2 (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.SU_OF_FACTORY;
	}
}
