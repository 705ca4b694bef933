/*
 * A DigestEngineBase fixed to CipherConstants.DEFAULT, so it can be built with no arguments.
 */
package com.rsa.cryptoj.provider;

public class DefaultDigestEngine3 extends DigestEngineBase {
	public DefaultDigestEngine3() {
		super(CipherConstants.DEFAULT);
	}
}
