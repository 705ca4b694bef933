package com.rsa.cryptoj.provider;

/**
 * EC parameters bound to CipherConstants.DEFAULT_KIND; behaviour lives in EcKeyAgreement.
 */
public class EcParamsDefault extends EcKeyAgreement {
	public EcParamsDefault() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
