/*
 * Picks the key type at each call: if ByteUtil.isJava15 holds, a FactoryWrapper-wrapped
 * ClassLiteralResolver, otherwise a SimpleEncodedPublicKey; either gets the parameters.
 */
package com.rsa.cryptoj.provider;

final class VersionedKeyFactory extends AlgorithmFactory2 {
    public AbstractEncodedPublicKey create( PublicKeyParams key ) {
		AbstractEncodedPublicKey p;
		
		if (ByteUtil.isJava15()) {
		    p = (AbstractEncodedPublicKey)FactoryWrapper.wrap(new ClassLiteralResolver(this));
		} else {
		    p = new SimpleEncodedPublicKey();
		}
		
		p.setKey(key);
		
		return p;
	}
}
