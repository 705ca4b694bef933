/*
 * Algorithm whose encryptor and decryptor are both Mode.factoryK and whose key generator is
 * Mode.factoryA; the name is kept by CipherAlgorithm.
 */
package com.rsa.cryptoj.provider;

final class CurveAlgorithmSet
  extends CipherAlgorithm
{
  CurveAlgorithmSet(String name)
  {
    super(name);
  }
  
  Mode createEncryptor()
  {
    return Mode.factoryK;
  }
  
  Mode createDecryptor()
  {
    return Mode.factoryK;
  }
  
  Mode createKeyGenerator()
  {
    return Mode.factoryA;
  }
}
