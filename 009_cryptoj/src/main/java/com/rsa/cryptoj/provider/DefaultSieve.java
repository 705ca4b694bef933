/*
 * Backs SieveBase with one byte per candidate, where a non-zero byte means composite. The
 * constructor runs runSieve on the five inputs immediately. size, isComposite and markComposite
 * all need setLimit to have allocated the array first.
 */
package com.rsa.cryptoj.provider;

class DefaultSieve
  extends SieveBase
{
  private byte[] bits;
  
  DefaultSieve(BigNum first, BigNum second, BigNum third, BigNum fourth, BigNum fifth)
    throws BadPaddingException2
  {
    runSieve(first, second, third, fourth, fifth);
  }
  
  public void setLimit(int size)
  {
    // Each call replaces the array, discarding any earlier marks.
    bits = new byte[size];
  }
  
  public int size()
  {
    return bits.length;
  }
  
  public boolean isComposite(int index)
  {
    return bits[index] != 0;
  }
  
  public void markComposite(int index)
  {
    bits[index] = 1;
  }
}
