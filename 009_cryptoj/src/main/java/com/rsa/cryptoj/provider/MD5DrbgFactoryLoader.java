package com.rsa.cryptoj.provider;

final class MD5DrbgFactoryLoader
	implements ClassResolver
{
	public Class resolveClass()
		throws Throwable
	{
		// Resolved on the first call and reused afterwards through the shared
		// EngineFactory.cachedClass field.
		if (EngineFactory.cachedClass == null) {
			EngineFactory.cachedClass =
				EngineFactory.classForName(
					"com.rsa.cryptoj.core.drbg.DRBGFactory$MD5FactoryForNative");
		}
		return EngineFactory.cachedClass;
	}
}
