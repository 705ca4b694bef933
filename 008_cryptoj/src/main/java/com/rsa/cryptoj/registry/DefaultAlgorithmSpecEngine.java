/*
 * Binds AlgorithmSpecEngine to ClassRefs3.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultAlgorithmSpecEngine extends AlgorithmSpecEngine {

	public DefaultAlgorithmSpecEngine() {
		super(ClassRefs3.DEFAULT);
	}
}
