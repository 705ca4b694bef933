package com.rsa.cryptoj.registry;

/**
 * Stores one byte per bit, so size() counts bits.
 */
class BitArray
  extends SieveBase
{
  private byte[] bits;
  
  BitArray(BigNumber first, BigNumber second, BigNumber third, BigNumber fourth, BigNumber fifth)
    throws InvalidValueException
  {
    initialize(first, second, third, fourth, fifth);
  }
  
  public void setSize(int size)
  {
    // Replaces the array; every earlier bit is lost.
    bits = new byte[size];
  }
  
  public int size()
  {
    return bits.length;
  }
  
  public boolean getBit(int index)
  {
    // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
    return bits[index] != 0;
  }
  
  public void setBit(int index)
  {
    bits[index] = 1;
  }
}
