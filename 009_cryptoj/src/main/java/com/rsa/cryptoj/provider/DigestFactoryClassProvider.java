/*
 * Resolves one fixed digest factory class by name on first use and caches it in
 * EngineFactory3.engineClassT, so later calls reuse it.
 */
package com.rsa.cryptoj.provider;

final class DigestFactoryClassProvider implements ClassResolver
{
	public Class resolveClass() throws Throwable
	{
		Class c = EngineFactory3.engineClassT;
		if(c == null)
			c = EngineFactory3.engineClassT =
				EngineFactory3.class$("com.rsa.cryptoj.core.digest.DigestFactory$MD2FactoryForNative");
		return c;
	}
}
