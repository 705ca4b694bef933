/*
 * Binds TransformEngine to ClassRefs2.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultTransformEngine extends TransformEngine {

	public DefaultTransformEngine() {
		super(ClassRefs2.DEFAULT);
	}
}
