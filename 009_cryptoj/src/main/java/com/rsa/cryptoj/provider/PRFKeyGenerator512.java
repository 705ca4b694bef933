/*
 * Builds a key generator around a Java HMAC engine created from the context, passing the value 512
 * along with that context.
 */
package com.rsa.cryptoj.provider;

public class PRFKeyGenerator512 extends KeyGeneratorBase {
	public PRFKeyGenerator512() {
		this(DefaultRandom.getDefault());
	}

	public PRFKeyGenerator512(final FipsContext fipsContext) {
		super(Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA)
				.create(fipsContext), 512, fipsContext);
	}
}
