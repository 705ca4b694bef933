/*
 * Fixes the key size at 128 bits: hasFlag matches only an exact request of 128, and the word and
 * maximum queries return 128 whatever is asked.
 */
package com.rsa.cryptoj.provider;

final class Aes128Parameters
  extends AesCipherBase
{
  Aes128Parameters()
  {
    super("AES128", 128);
  }
  
  public AlgorithmBase getKeyType()
  {
    return CipherAlgorithm.AES;
  }
  
  public boolean hasFlag(int requestedSize)
  {
    return requestedSize == this.keySize;
  }
  
  public int getWordAt(int requestedSize)
  {
    return this.keySize;
  }
  
  public int getMaxLength()
  {
    return this.keySize;
  }
}
