/*
 * Gives KeyAgreementEngine2 a public no-argument constructor that passes AlgorithmType2.DEFAULT
 * upward.
 */
package com.rsa.cryptoj.provider;

public class KeyAgreementEngine2Impl extends KeyAgreementEngine2{
	/**
	 * Constructor
	 */
	public KeyAgreementEngine2Impl(){super(AlgorithmType2.DEFAULT);}
}
