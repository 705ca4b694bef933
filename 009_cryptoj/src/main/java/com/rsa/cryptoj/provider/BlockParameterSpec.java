/*
 * Describes RC2 keys with capability bits 2, sizes 1 to 1024 and a default of 128; any other
 * requested size is returned unchanged, unchecked here.
 */
package com.rsa.cryptoj.provider;

final class BlockParameterSpec
  extends AbstractSecretKey
{
  public long getCapabilities()
  {
    return 2L;
  }
  
  public AlgorithmBase getKeyType()
  {
    return CipherAlgorithm.RC2;
  }
  
  // -1 requests the default key size.
  public int getWordAt(int keySize)
  {
    if (keySize == -1) {
      return 128;
    }
    return keySize;
  }
  
  public int getMaxLength()
  {
    return 1024;
  }
  
  public int getMinLength()
  {
    return 1;
  }
}
