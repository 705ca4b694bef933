package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.BadPaddingException2;
import com.rsa.cryptoj.provider.BigNum;
import com.rsa.cryptoj.provider.SieveBase;

import java.util.BitSet;

public class BitSetSieve extends SieveBase {
  private BitSet c;

  public BitSetSieve(BigNum r, BigNum p, BigNum q, BigNum mod, BigNum g) throws BadPaddingException2 {
    runSieve(r, p, q, mod, g);
  }

  /**
   * Must run before the other bit methods; until then c is null.
   */
  public void setLimit(int size) {
    c = new BitSet(size);
  }

  /**
   * Returns the BitSet capacity, rounded up to a multiple of 64. For example, setLimit(100) makes
   * this return 128.
   */
  public int size() {
    return c.size();
  }

  public boolean isComposite(int i) {
    return c.get(i);
  }

  public void markComposite(int i) {
    c.set(i);
  }
}
