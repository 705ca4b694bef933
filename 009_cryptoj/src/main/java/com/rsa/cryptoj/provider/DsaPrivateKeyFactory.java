package com.rsa.cryptoj.provider;

final class DsaPrivateKeyFactory extends AsymmetricFactory {

	public PrivateKeyBase createPrivateKey(Engine2 env) {
		// Creates a new key per call, initialised from env.
		PrivateKeyBase key = new DsaPrivateKeyImpl();
        key.setKey(env);
        return key;
	}

}
