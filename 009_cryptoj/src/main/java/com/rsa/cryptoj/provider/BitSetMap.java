package com.rsa.cryptoj.provider;

import java.util.BitSet;

/**
 * The sieve of type 1 (SieveBase.create): one bit per entry, where DefaultSieve keeps a byte.
 * The tree lacks this class; it is written from SieveBase, which creates it and calls these members.
 */
class BitSetMap
  extends SieveBase
{
  private BitSet bits;

  private int limit;

  BitSetMap(BigNum candidate, BigNum divisor, BigNum remainder, BigNum scratch, BigNum increment)
    throws BadPaddingException2
  {
    runSieve(candidate, divisor, remainder, scratch, increment);
  }

  public void setLimit(int limit)
  {
    // Replaces the set; every earlier mark is lost.
    bits = new BitSet(limit);
    this.limit = limit;
  }

  public int size()
  {
    return limit;
  }

  public boolean isComposite(int index)
  {
    return bits.get(index);
  }

  public void markComposite(int index)
  {
    bits.set(index);
  }
}
