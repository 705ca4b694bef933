package com.rsa.cryptoj.provider;

final class DHKeyAgreementFactory extends EngineFactory {
	@Override
	Engine createEngine() {
		// Each call returns a new engine, not shared with other callers.
		return new DhKeyExchange();
	}
}
