/*
 * Gives TypedEngine a public no-argument constructor that passes AlgorithmType2.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class TypedEngineImpl extends TypedEngine {
	/**
	 * Constructor
	 */
	public TypedEngineImpl() {
		super(AlgorithmType2.DEFAULT);
	}
}
