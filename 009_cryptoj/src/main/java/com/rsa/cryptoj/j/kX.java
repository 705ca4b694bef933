package com.rsa.cryptoj.j;

import java.util.BitSet;

class kX extends nM {
  private BitSet c;

  kX(GR r, GR p, GR q, GR mod, GR g) throws xg {
    b(r, p, q, mod, g);
  }

  /**
   * Must run before the other bit methods; until then c is null.
   */
  public void a(int size) {
    c = new BitSet(size);
  }

  /**
   * Returns the BitSet capacity, rounded up to a multiple of 64. For example, a(100) makes this
   * return 128.
   */
  public int a() {
    return c.size();
  }

  public boolean b(int i) {
    return c.get(i);
  }

  public void c(int i) {
    c.set(i);
  }
}
