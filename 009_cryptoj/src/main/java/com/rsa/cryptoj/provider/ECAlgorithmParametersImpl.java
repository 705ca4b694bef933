package com.rsa.cryptoj.provider;

/**
 * Exists only to give EcKeyAgreement a public no-argument constructor.
 */
public class ECAlgorithmParametersImpl extends EcKeyAgreement {

	/**
	 * Constructor
	 */
	public ECAlgorithmParametersImpl() {
		super(DefaultRandom.getDefault());  
	}
}
