package com.rsa.cryptoj.provider;

/**
 * The key type and the default are both TYPE_I; TYPE_A is the alternate.
 */
final class ParameterSetI extends AlgorithmId3 {
	ParameterSetI(String algName, AlgorithmId algId) {
		super(algName, algId);
	}

	@Override
	ImplFactory getKeyType() {
		return ImplFactory.TYPE_I;
	}

	@Override
	ImplFactory getDefaultKeyType() {
		return ImplFactory.TYPE_I;
	}

	@Override
	ImplFactory getAlternateKeyType() {
		return ImplFactory.TYPE_A;
	}
}
