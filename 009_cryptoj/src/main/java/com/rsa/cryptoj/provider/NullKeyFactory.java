/*
 * Key factory whose create ignores its parameters and always returns null.
 */
package com.rsa.cryptoj.provider;

final class NullKeyFactory extends AlgorithmFactory2 {
    public AbstractEncodedPublicKey create( PublicKeyParams key ) {
		return null;
	}
}
