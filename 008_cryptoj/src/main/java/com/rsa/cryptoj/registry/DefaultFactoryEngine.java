/*
 * Binds FactoryEngine to ClassRefs2.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultFactoryEngine extends FactoryEngine {

	public DefaultFactoryEngine() {
		super(ClassRefs2.DEFAULT);
	}
}
