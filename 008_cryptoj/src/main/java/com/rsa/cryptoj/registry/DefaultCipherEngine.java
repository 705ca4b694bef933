/*
 * Binds CipherEngine to ClassRefs4.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultCipherEngine extends CipherEngine {

	public DefaultCipherEngine() {
		super(ClassRefs4.DEFAULT);
	}
}
