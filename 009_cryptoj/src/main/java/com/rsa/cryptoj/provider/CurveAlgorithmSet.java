package com.rsa.cryptoj.provider;

/**
 * The encryptor and decryptor share factoryK, while key generation uses factoryA.
 */
final class CurveAlgorithmSet
  extends CipherAlgorithm
{
  CurveAlgorithmSet(String name)
  {
    super(name);
  }
  
  CipherFactory2 createEncryptor()
  {
    return CipherFactory2.factoryK;
  }
  
  CipherFactory2 createDecryptor()
  {
    return CipherFactory2.factoryK;
  }
  
  CipherFactory2 createKeyGenerator()
  {
    return CipherFactory2.factoryA;
  }
}
