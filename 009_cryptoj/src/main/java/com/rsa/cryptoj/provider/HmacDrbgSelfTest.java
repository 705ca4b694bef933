/*
 * Self-test that obtains the "HMACDRBG128" SecureRandomEx and runs its selfTest.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.SecureRandomEx;

final class HmacDrbgSelfTest extends SelfTestOperation
{
  public void execute()
    throws Exception
  {
    SecureRandomEx random = null;
    try {
      random = (SecureRandomEx)SecureRandomEx.getInstance("HMACDRBG128");
      random.selfTest();
    } finally {
      // Runs whether selfTest passes or throws, so a failure propagates after the wipe.
      ArrayWiper.wipe(random);
    }
  }
}
