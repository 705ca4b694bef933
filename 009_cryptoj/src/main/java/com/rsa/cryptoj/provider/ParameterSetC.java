/*
 * Fixes the EciesScheme provider choice: JAVA_PROVIDER is both primary and secondary, and
 * SSL_PROVIDER is tertiary. The constructor passes its arguments straight through.
 */
package com.rsa.cryptoj.provider;

final class ParameterSetC extends EciesScheme {
	ParameterSetC(String algName, AlgorithmId algId) {
		super(algName, algId);
	}

	@Override
	ProviderSelector getPrimary() {
		return ProviderSelector.JAVA_PROVIDER;
	}

	@Override
	ProviderSelector getSecondary() {
		return ProviderSelector.JAVA_PROVIDER;
	}

	@Override
	ProviderSelector getTertiary() {
		return ProviderSelector.SSL_PROVIDER;
	}
}
