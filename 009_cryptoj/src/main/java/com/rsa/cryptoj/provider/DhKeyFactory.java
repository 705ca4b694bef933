/*
 * Wraps the given public key parameters in a new DhPublicKeyImpl on each call.
 */
package com.rsa.cryptoj.provider;

final class DhKeyFactory extends AlgorithmFactory2 {
    public AbstractEncodedPublicKey create( PublicKeyParams key ) {
		AbstractEncodedPublicKey p = new DhPublicKeyImpl();
		p.setKey(key);
		return p;
	}

}
