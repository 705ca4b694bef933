/*
 * Resolves one named class through KeyFactoryBase.class$ on its first call, then returns the copy
 * cached in KeyFactoryBase.cachedClass.
 */
package com.rsa.cryptoj.provider;

final class NcMpIntFactoryLoader implements ClassResolver {
   public Class resolveClass() throws Throwable {
      return KeyFactoryBase.cachedClass == null?(KeyFactoryBase.cachedClass = KeyFactoryBase.class$("com.rsa.cryptoj.core.math.mp.MPIntegerFactory$NCMPIntFactory")):KeyFactoryBase.cachedClass;
   }
}
