package com.rsa.cryptoj.provider;

public class MessageDigestEngine extends KeyEngine
{
  /**
   * Constructs a new <code>MessageDigestEngine</code> instance.
   */
  public MessageDigestEngine()
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
