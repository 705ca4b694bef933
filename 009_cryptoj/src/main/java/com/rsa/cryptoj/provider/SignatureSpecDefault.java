/*
 * Binds SignatureSpecBase to CipherConstants.DEFAULT_KIND through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class SignatureSpecDefault extends SignatureSpecBase {
	public SignatureSpecDefault() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
