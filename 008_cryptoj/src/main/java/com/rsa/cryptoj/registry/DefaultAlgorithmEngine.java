/*
 * Binds AlgorithmEngine to ClassRefs3.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultAlgorithmEngine extends AlgorithmEngine {

	public DefaultAlgorithmEngine() {
		super(ClassRefs3.DEFAULT);
	}
}
