/*
 * A padded block cipher that reports SignatureAlgorithm.X931_RSA as its spec. setKeys stores the
 * given array as keyParts without copying it.
 */
package com.rsa.cryptoj.provider;

public class KeyedEngine2 extends PaddedBlockCipher implements Capabilities {
	void setKeys(final BigNum[] keys) {
		this.keyParts = keys;
	}

	@Override
	public AlgorithmBase getSpec() {
		return SignatureAlgorithm.X931_RSA;
	}
}
