package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.jy;

public class DigestEngine6 extends jy
{
  /**
   * Constructs a new <code>DigestEngine6</code> instance.
   */
  public DigestEngine6()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
