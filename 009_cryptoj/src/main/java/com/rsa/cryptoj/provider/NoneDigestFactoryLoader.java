/*
 * Resolves the DigestFactory$NONEFactoryForNative class once and caches it in a static
 * EngineFactory3 field, which later calls return.
 */
package com.rsa.cryptoj.provider;

final class NoneDigestFactoryLoader
  implements ClassResolver
{
  public Class resolveClass()
    throws Throwable
  {
    return EngineFactory3.noneFactoryClass == null ? (EngineFactory3.noneFactoryClass = EngineFactory3.class$("com.rsa.cryptoj.core.digest.DigestFactory$NONEFactoryForNative")) : EngineFactory3.noneFactoryClass;
  }
}
