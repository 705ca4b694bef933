/*
 * Gives HashBase a no-argument constructor fixed to HashAlgorithms.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class DefaultHashImpl extends HashBase {
	public DefaultHashImpl() {
		super(HashAlgorithms.DEFAULT);
	}
}
