/*
 * Subtype of InvalidStateException that AbstractCipherSpi's doFinal methods turn into
 * BadPaddingException rather than IllegalBlockSizeException.
 */
package com.rsa.cryptoj.provider;

public class CryptoException2
  extends InvalidStateException
{
  public CryptoException2() {}
  
  public CryptoException2(String message)
  {
    super(message);
  }
  
  public CryptoException2(Throwable cause)
  {
    super(cause);
  }
  
  public CryptoException2(String message, Throwable cause)
  {
    super(message, cause);
  }
}
