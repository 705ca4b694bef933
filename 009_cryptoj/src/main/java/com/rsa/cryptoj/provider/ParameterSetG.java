/*
 * Fixes the AlgorithmId3 implementations: ImplFactory.SEVENTH is primary and secondary, and
 * DEFAULT is fallback. The arguments pass unchanged.
 */
package com.rsa.cryptoj.provider;

final class ParameterSetG extends AlgorithmId3 {
	ParameterSetG(String algName, AlgorithmId algId) {
		super(algName, algId);
	}

	@Override
	ImplFactory primaryImpl() {
		return ImplFactory.SEVENTH;
	}

	@Override
	ImplFactory secondaryImpl() {
		return ImplFactory.SEVENTH;
	}

	@Override
	ImplFactory fallbackImpl() {
		return ImplFactory.DEFAULT;
	}
}
