/*
 * Resolves the DigestFactory$SHA384FactoryForNative class once and caches it in a static
 * EngineFactory3 field, which later calls return.
 */
package com.rsa.cryptoj.provider;

final class Sha384DigestFactoryLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    return EngineFactory3.sha384FactoryClass == null ? (EngineFactory3.sha384FactoryClass = EngineFactory3.class$("com.rsa.cryptoj.core.digest.DigestFactory$SHA384FactoryForNative")) : EngineFactory3.sha384FactoryClass;
  }
}
