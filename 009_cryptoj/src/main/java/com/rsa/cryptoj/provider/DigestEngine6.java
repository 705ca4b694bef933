package com.rsa.cryptoj.provider;

public class DigestEngine6 extends HmacKeyFactory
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
