package com.rsa.cryptoj.provider;

final class Aes128Parameters
  extends AesCipherBase
{
  Aes128Parameters()
  {
    super("AES128", 128);
  }
  
  public AlgorithmBase getFamily()
  {
    return EnumFamily.AES;
  }
  
  /**
   * Only the fixed 128 size is accepted, and resolveKeySize ignores the request and returns it.
   */
  public boolean supportsKeySize(int requestedSize)
  {
    return requestedSize == this.keySize;
  }
  
  public int resolveKeySize(int requestedSize)
  {
    return this.keySize;
  }
  
  public int getMaxLength()
  {
    return this.keySize;
  }
}
