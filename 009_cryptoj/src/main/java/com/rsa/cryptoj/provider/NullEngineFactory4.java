package com.rsa.cryptoj.provider;

final class NullEngineFactory4 extends EngineFactory {
	@Override
	Engine createEngine() {
		// Always returns null rather than an engine.
		return null;
	}
}
