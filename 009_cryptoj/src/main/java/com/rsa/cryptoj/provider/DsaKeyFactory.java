/*
 * Wraps the given public key parameters in a new DSAPublicKeyImpl on each call.
 */
package com.rsa.cryptoj.provider;

final class DsaKeyFactory extends AlgorithmFactory2 {
    public AbstractEncodedPublicKey create( PublicKeyParams key ) {
		AbstractEncodedPublicKey p = new DSAPublicKeyImpl();
		p.setKey(key);
		return p;
	}

}
