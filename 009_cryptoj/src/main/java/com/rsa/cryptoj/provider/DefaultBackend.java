/*
 * Default backend bound to the JAVA implementation type. It builds its primitive registry around a
 * point from the curve key factory.
 */
package com.rsa.cryptoj.provider;

final class DefaultBackend extends Backend
{
	KeyFactoryBase curveFactory;

	DefaultBackend()
	{
		curveFactory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
	}

	public ImplementationType getRandomSource()
	{
		return ImplementationType.JAVA;
	}

	public FieldElement2 getPrimitives()
	{
		// Each call creates a new registry with a new point from curveFactory.
		return new PrimitiveRegistry(curveFactory.createPoint(), false);
	}
}
