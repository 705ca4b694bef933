/*
 * Creates a new RsaPrivateCrtKeyImpl and loads it from env through setKey.
 */
package com.rsa.cryptoj.provider;

final class RsaPrivateKeyFactory extends AsymmetricFactory {

	@Override
    public PrivateKeyBase createKey(CipherMarker env) {
		PrivateKeyBase key = new RsaPrivateCrtKeyImpl();
        key.setKey(env);
        return key;
	}

}
