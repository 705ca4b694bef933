package com.rsa.cryptoj.provider;

final class RsaFactoryClassLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    // Loads the class only while EngineFactory.classRef is null, then reuses the cached value.
    return EngineFactory.classRef == null ? (EngineFactory.classRef = EngineFactory.classForName("com.rsa.cryptoj.core.asymmetriccipher.BlockCipherFactory$RSAFactoryForPKCS11")) : EngineFactory.classRef;
  }
}
