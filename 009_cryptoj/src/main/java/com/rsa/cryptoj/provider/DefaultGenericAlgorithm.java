/*
 * A CipherSpiStandard fixed to CipherConstants.DEFAULT, so it can be built with no arguments.
 */
package com.rsa.cryptoj.provider;

public class DefaultGenericAlgorithm extends CipherSpiStandard {
	public DefaultGenericAlgorithm() {
		super(CipherConstants.DEFAULT);
	}
}
