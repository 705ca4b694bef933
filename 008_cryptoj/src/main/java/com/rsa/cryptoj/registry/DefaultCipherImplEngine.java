/*
 * Binds DefaultCipherImpl to ClassRefs2.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultCipherImplEngine extends DefaultCipherImpl {

	public DefaultCipherImplEngine() {
		super(ClassRefs2.DEFAULT);
	}
}
