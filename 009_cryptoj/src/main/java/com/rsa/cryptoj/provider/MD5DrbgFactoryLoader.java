package com.rsa.cryptoj.provider;

final class MD5DrbgFactoryLoader
	implements ClassResolver
{
	public Class resolveClass()
		throws Throwable
	{
		// Resolved on the first call and reused afterwards through the shared
		// CurveFactoryBase.cachedClass field.
		if (CurveFactoryBase.cachedClass == null) {
			CurveFactoryBase.cachedClass =
				CurveFactoryBase.classForName(
					"com.rsa.cryptoj.core.drbg.DRBGFactory$MD5FactoryForNative");
		}
		return CurveFactoryBase.cachedClass;
	}
}
