/*
 * Fixes the AlgorithmId3 implementations: ImplFactory.TENTH is primary and secondary, and DEFAULT
 * is fallback. The arguments pass unchanged.
 */
package com.rsa.cryptoj.provider;

final class ParameterSetJ extends AlgorithmId3 {
	ParameterSetJ(String algName, AlgorithmId algId) {
		super(algName, algId);
	}

	@Override
	ImplFactory primaryImpl() {
		return ImplFactory.TENTH;
	}

	@Override
	ImplFactory secondaryImpl() {
		return ImplFactory.TENTH;
	}

	@Override
	ImplFactory fallbackImpl() {
		return ImplFactory.DEFAULT;
	}
}
