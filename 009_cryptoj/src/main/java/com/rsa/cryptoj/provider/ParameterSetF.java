package com.rsa.cryptoj.provider;

/**
 * Mode type whose engine factory is always QN_OF_FACTORY.
 */
final class ParameterSetF extends CipherModeType {

	ParameterSetF (String name) {
		super (name);
	}

	ModeEngineFactory getType () {
		return ModeEngineFactory.QN_OF_FACTORY;
	}
}
