/*
 * An exception that passes an optional message and cause to CryptoRuntimeException through four
 * constructors.
 */
package com.rsa.cryptoj.provider;

public class SecurityParamException extends CryptoRuntimeException
{
  public SecurityParamException()
  {
  }

  public SecurityParamException(String str)
  {
    super(str);
  }
  public SecurityParamException(Throwable th){
  	super(th);
  }
  public SecurityParamException(String str, Throwable th){
    super(str, th);
  }
}
