package com.rsa.cryptoj.provider;

/**
 * EC parameters bound to CipherConstants.DEFAULT_KIND; behaviour lives in ECAlgorithmParameters.
 */
public class EcParamsDefault extends ECAlgorithmParameters {
	public EcParamsDefault() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
