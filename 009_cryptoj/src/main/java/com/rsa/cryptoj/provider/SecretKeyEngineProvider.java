package com.rsa.cryptoj.provider;

final class SecretKeyEngineProvider extends Mode {
    Key2 newCipher() {
	// Each call returns a new SecretKeyEngine; no instance is shared.
	return new SecretKeyEngine();
    }
}
