/*
 * Loads the named PKCS #11 RSA private key factory class on first use and caches it in
 * KeyFactoryLoader.cachedClass for later calls.
 */
package com.rsa.cryptoj.provider;

final class RsaPkcs11KeyFactoryLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    return KeyFactoryLoader.cachedClass == null ? (KeyFactoryLoader.cachedClass = KeyFactoryLoader.class$("com.rsa.cryptoj.core.asymmetrickey.PrivateKeyFactory$RSAFactoryForPKCS11")) : KeyFactoryLoader.cachedClass;
  }
}
