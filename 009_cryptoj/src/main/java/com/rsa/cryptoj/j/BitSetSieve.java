package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.BadPaddingException2;
import com.rsa.cryptoj.provider.BigNum;
import com.rsa.cryptoj.provider.SieveBase;

import java.util.BitSet;

public class BitSetSieve extends SieveBase {
  private BitSet bits;

  public BitSetSieve(BigNum candidate, BigNum divisor, BigNum remainder, BigNum scratch, BigNum increment) throws BadPaddingException2 {
    runSieve(candidate, divisor, remainder, scratch, increment);
  }

  /**
   * Must run before the other bit methods; until then bits is null.
   */
  public void setLimit(int size) {
    bits = new BitSet(size);
  }

  /**
   * Returns the BitSet capacity, rounded up to a multiple of 64. For example, setLimit(100) makes
   * this return 128.
   */
  public int size() {
    return bits.size();
  }

  public boolean isComposite(int i) {
    return bits.get(i);
  }

  public void markComposite(int i) {
    bits.set(i);
  }
}
