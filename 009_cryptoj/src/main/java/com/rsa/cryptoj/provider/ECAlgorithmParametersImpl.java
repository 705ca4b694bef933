package com.rsa.cryptoj.provider;

/**
 * Exists only to give ECAlgorithmParameters a public no-argument constructor.
 */
public class ECAlgorithmParametersImpl extends ECAlgorithmParameters {

	/**
	 * Constructor
	 */
	public ECAlgorithmParametersImpl() {
		super(AlgorithmOid.DEFAULT);  
	}
}
