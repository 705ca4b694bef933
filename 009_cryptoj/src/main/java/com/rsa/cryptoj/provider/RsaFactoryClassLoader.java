package com.rsa.cryptoj.provider;

final class RsaFactoryClassLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    // Loads the class only while RsaEngineFactory.classRef is null, then reuses the cached value.
    return RsaEngineFactory.classRef == null ? (RsaEngineFactory.classRef = RsaEngineFactory.classForName("com.rsa.cryptoj.core.asymmetriccipher.BlockCipherFactory$RSAFactoryForPKCS11")) : RsaEngineFactory.classRef;
  }
}
