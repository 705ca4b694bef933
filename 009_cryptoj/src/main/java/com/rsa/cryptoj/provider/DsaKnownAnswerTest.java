/*
 * Runs a DSA known-answer check against the default provider. prepareVector rebuilds a key pair
 * from one vector row through a JCA KeyFactory. verifyVector checks the row's stored signature
 * with the public key, signVector signs and verifies afresh, and finishTest wipes both keys. The
 * verify and sign steps read the keys left by prepareVector, so it must run first for the same
 * index. Any mismatch throws SecurityException.
 */
package com.rsa.cryptoj.provider;


import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;

final class DsaKnownAnswerTest extends DsaKnownAnswerTest2 {
	private static final String MSG_KAT_FAILED = "DSA Known answer test failed";
	private KeyFactory keyFactory;
	private PublicKey publicKey;
	private PrivateKey privateKey;

	protected void finishTest() {
		ArrayWiper.wipe(this.publicKey);
		ArrayWiper.wipe(this.privateKey);
	}

	/**
	 * Vector row layout: entries 0 to 4 are p, q, g, x and y as unsigned big-endian bytes. Entries 5 and 6
	 * feed verifySignature.
	 */
	protected void prepareVector(int index) throws Exception {
		// Signum 1 keeps a leading byte of 0x80 or above positive instead of negative.
		BigInteger p = new BigInteger(1, this.vectors[index][0]);
		BigInteger q = new BigInteger(1, this.vectors[index][1]);
		BigInteger g = new BigInteger(1, this.vectors[index][2]);
		BigInteger x = new BigInteger(1, this.vectors[index][3]);
		BigInteger y = new BigInteger(1, this.vectors[index][4]);

		// Naming the provider explicitly means the keys come from
		// ProviderFactory2.defaultProvider, not from whichever installed provider ranks first.
		this.keyFactory = KeyFactory.getInstance("DSA",
				ProviderFactory2.defaultProvider);
		// JCA argument order is y, p, q, g for the public spec and x, p, q, g for the private
		// spec.
		DSAPublicKeySpec publicSpec = new DSAPublicKeySpec(
				y, p, q,
				g);

		DSAPrivateKeySpec privateSpec = new DSAPrivateKeySpec(
				x, p, q,
				g);

		this.publicKey = this.keyFactory.generatePublic(publicSpec);
		this.privateKey = this.keyFactory
				.generatePrivate(privateSpec);
	}

	protected void verifyVector(int index) throws Exception {
		if (!SignatureSelfTest.verifySignature(this.publicKey,
				this.vectors[index][5], this.vectors[index][6], "DSA")) {
			throw new SecurityException("DSA Known answer test failed");
		}
	}

	protected void signVector(int index) throws Exception {
		if (!SignatureSelfTest.signAndVerify(this.publicKey, this.privateKey,
				"DSA"))
			throw new SecurityException("DSA Known answer test failed");
	}
}
