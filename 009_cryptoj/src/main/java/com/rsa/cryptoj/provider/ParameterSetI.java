/*
 * Fixes the AlgorithmId3 implementations: ImplFactory.NINTH is primary and secondary, and DEFAULT
 * is fallback. The arguments pass unchanged.
 */
package com.rsa.cryptoj.provider;

final class ParameterSetI extends AlgorithmId3 {
	ParameterSetI(String algName, AlgorithmId algId) {
		super(algName, algId);
	}

	@Override
	ImplFactory primaryImpl() {
		return ImplFactory.NINTH;
	}

	@Override
	ImplFactory secondaryImpl() {
		return ImplFactory.NINTH;
	}

	@Override
	ImplFactory fallbackImpl() {
		return ImplFactory.DEFAULT;
	}
}
