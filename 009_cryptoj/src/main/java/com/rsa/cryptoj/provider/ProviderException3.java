/*
 * Subtype of CryptoRuntimeException whose four constructors pass an optional message and cause
 * straight to the superclass.
 */
package com.rsa.cryptoj.provider;

public class ProviderException3 extends CryptoRuntimeException {

	public ProviderException3() {
		super();
	}

	public ProviderException3(String msg) {
		super(msg);
	}

	public ProviderException3(Throwable cause) {
		super(cause);
	}

	public ProviderException3(String msg, Throwable cause) {
		super(msg, cause);
	}
}
