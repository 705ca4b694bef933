/*
 * Gives HashEngine a public no-argument constructor that passes HashAlgorithms.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class HashEngineImpl extends HashEngine {
	public HashEngineImpl() {
		super(HashAlgorithms.DEFAULT);
	}
}
