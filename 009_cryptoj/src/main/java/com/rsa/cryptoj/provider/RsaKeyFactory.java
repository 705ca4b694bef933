/*
 * Wraps the given public key parameters in a new RsaPublicKeyImpl on each call.
 */
package com.rsa.cryptoj.provider;

final class RsaKeyFactory extends AlgorithmFactory2 {
    public AbstractEncodedPublicKey create( PublicKeyParams key ) {
		AbstractEncodedPublicKey p = new RsaPublicKeyImpl();
		p.setKey(key);
		return p;
	}
}
