/*
 * Describes an algorithm whose encryptor and decryptor both come from Mode.factoryD and whose key
 * generator comes from Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class DsaSha1Profile extends CipherAlgorithm
{
  DsaSha1Profile(String paramString)
  {
    super(paramString);
  }

  Mode createEncryptor()
  {
    return Mode.factoryD;
  }

  Mode createDecryptor()
  {
    return Mode.factoryD;
  }

  Mode createKeyGenerator()
  {
    return Mode.factoryA;
  }
}
