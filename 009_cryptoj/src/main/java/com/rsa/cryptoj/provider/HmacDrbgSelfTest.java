package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.SecureRandomEx;
import com.rsa.jsafe.provider.SensitiveData;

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
      // Runs even when getInstance throws, and random is then still null.
      SensitiveData.clear(random);
    }
  }
}
