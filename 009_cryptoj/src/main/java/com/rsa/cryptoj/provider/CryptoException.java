package com.rsa.cryptoj.provider;

/**
 * <code>CryptoException</code> is an extension of
 * <code>CryptoRuntimeException</code>.
 *
 */

public class CryptoException extends CryptoRuntimeException{
  /**
   * Constructs a <code>CryptoException</code> exception with no detail message.
   *
   */

  public CryptoException() {}
  
  /**
   * Constructs a <code>CryptoException</code> exception with the specified
   * detail message. 
   *
   * @param   message   the detail message.
   */

  public CryptoException(String message) {super(message);}

  /**
   * Constructs a <code>CryptoException</code> exception with the specified
   * Throwable object. 
   *
   * @param   cause the Throwable object. 
   */

  public CryptoException(Throwable cause) {super(cause);}
  
  /**
   * Constructs a <code>CryptoException</code> exception with the specified
   * detail message and cause. 
   *
   * @param   message   the detail message.
   *
   * @param   cause the Throwable object.
   */

  public CryptoException(String message, Throwable cause) {super(message, cause);}
}
