/*
 * Binds HashEngine to ClassRefs.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultHashEngine extends HashEngine {

	public DefaultHashEngine() {
		super(ClassRefs.DEFAULT);
	}
}
