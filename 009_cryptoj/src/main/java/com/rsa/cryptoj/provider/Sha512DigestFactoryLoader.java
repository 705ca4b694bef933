/*
 * Resolves the DigestFactory$SHA512FactoryForNative class once and caches it in a static
 * EngineFactory3 field, which later calls return.
 */
package com.rsa.cryptoj.provider;

final class Sha512DigestFactoryLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    return EngineFactory3.sha512FactoryClass == null ? (EngineFactory3.sha512FactoryClass = EngineFactory3.class$("com.rsa.cryptoj.core.digest.DigestFactory$SHA512FactoryForNative")) : EngineFactory3.sha512FactoryClass;
  }
}
