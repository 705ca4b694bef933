/*
 * No-argument public engine that binds CipherEngineSupport to AlgorithmOid.INSTANCE and inherits
 * all behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherEngine5
  extends CipherEngineSupport
{
  public DefaultCipherEngine5()
  {
    super(AlgorithmOid.INSTANCE);
  }
}
