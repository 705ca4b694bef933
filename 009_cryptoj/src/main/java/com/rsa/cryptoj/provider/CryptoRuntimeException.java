/*
 * Abstract unchecked base exception; constructors given a cause keep only its message text,
 * appended after any own message.
 */
package com.rsa.cryptoj.provider;

public abstract class CryptoRuntimeException extends RuntimeException
{
  public CryptoRuntimeException() {
    super();
  }
  
  public CryptoRuntimeException(String msg) {
    super(msg);
  }
  
  public CryptoRuntimeException(Throwable cause) {
    super(cause.getMessage());
  }

  public CryptoRuntimeException(String msg, Throwable cause) {
    super(msg + "\n Cause: \n" + cause.getMessage());
  }
}
