/*
 * Fixes StreamCipher to the name RC4 and Rc4Family.ARC4; the default constructor uses
 * DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class Rc4Cipher2
  extends StreamCipher
{
  public Rc4Cipher2()
  {
    this(DefaultRandom.getDefault());
  }
  
  public Rc4Cipher2(FipsContext context)
  {
    super("RC4", Rc4Family.ARC4, context);
  }
}
