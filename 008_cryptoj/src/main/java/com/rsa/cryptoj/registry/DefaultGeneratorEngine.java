/*
 * Binds GeneratorEngine to ClassRefs2.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultGeneratorEngine extends GeneratorEngine {

	public DefaultGeneratorEngine() {
		super(ClassRefs2.DEFAULT);
	}
}
