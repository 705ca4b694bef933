/*
 * Describes an algorithm whose encryptor and decryptor both come from Mode.factoryC and whose key
 * generator comes from Mode.factoryA, unlike its factoryD sibling.
 */
package com.rsa.cryptoj.provider;

final class DsaSha256Profile extends CipherAlgorithm
{
  DsaSha256Profile(String paramString)
  {
    super(paramString);
  }

  Mode createEncryptor()
  {
    return Mode.factoryC;
  }

  Mode createDecryptor()
  {
    return Mode.factoryC;
  }

  Mode createKeyGenerator()
  {
    return Mode.factoryA;
  }
}
