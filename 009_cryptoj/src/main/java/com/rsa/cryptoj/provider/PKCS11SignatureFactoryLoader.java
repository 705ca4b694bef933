package com.rsa.cryptoj.provider;

final class PKCS11SignatureFactoryLoader implements ClassResolver {
	@Override
	public Class resolveClass() throws Throwable {
		// The first call loads the class and caches it in Signer.sigClassB; later calls return
		// the cached class.
		return (Signer.sigClassB == null) ? (Signer.sigClassB = Signer
				.loadClass("com.rsa.cryptoj.core.signature.SignatureFactory$RSAFactoryForPKCS11"))
				: Signer.sigClassB;
	}
}
