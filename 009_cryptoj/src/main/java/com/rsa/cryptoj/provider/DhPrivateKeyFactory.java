/*
 * Creates a new DhPrivateKeyImpl and loads it from env through setKey.
 */
package com.rsa.cryptoj.provider;

final class DhPrivateKeyFactory extends AsymmetricFactory {

	@Override
    public PrivateKeyBase createKey(CipherMarker env) {
		PrivateKeyBase key = new DhPrivateKeyImpl();
        key.setKey(env);
        return key;
	}

}
