/*
 * A PBE key factory fixed to the name PKCS12PBEWithSHA1AndRC2. The no-argument constructor uses
 * the default context.
 */
package com.rsa.cryptoj.provider;

public class PKCS12PBEKeyFactory extends PBEKeyFactory {
	public PKCS12PBEKeyFactory() {
		this(DefaultRandom.getDefault());
	}

	public PKCS12PBEKeyFactory(final FipsContext fipsContext) {
		super("PKCS12PBEWithSHA1AndRC2", fipsContext);
	}
}
