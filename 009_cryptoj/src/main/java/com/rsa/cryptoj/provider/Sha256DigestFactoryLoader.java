/*
 * Resolves the DigestFactory$SHA256FactoryForNative class once and caches it in a static
 * EngineFactory3 field, which later calls return.
 */
package com.rsa.cryptoj.provider;

final class Sha256DigestFactoryLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    return EngineFactory3.sha256FactoryClass == null ? (EngineFactory3.sha256FactoryClass = EngineFactory3.class$("com.rsa.cryptoj.core.digest.DigestFactory$SHA256FactoryForNative")) : EngineFactory3.sha256FactoryClass;
  }
}
