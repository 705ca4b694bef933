package com.rsa.cryptoj.provider;

/**
 * EC parameters bound to the default context; behaviour lives in EcKeyAgreement.
 */
public class EcParamsDefault extends EcKeyAgreement {
	public EcParamsDefault() {
		super(DefaultRandom.getDefault());
	}
}
