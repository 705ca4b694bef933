/*
 * Binds DigestEngine to ClassRefs.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultDigestEngine extends DigestEngine {

	public DefaultDigestEngine() {
		super(ClassRefs.DEFAULT);
	}
}
