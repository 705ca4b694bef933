/*
 * Builds a DsaPrivateKeyImpl and loads it from env through setKey.
 */
package com.rsa.cryptoj.provider;

final class DsaPrivateKeyFactory extends AsymmetricFactory {

	public PrivateKeyBase createKey(CipherMarker env) {
		PrivateKeyBase key = new DsaPrivateKeyImpl();
        key.setKey(env);
        return key;
	}

}
