/*
 * No-argument public engine that binds MacEngineBase to CipherConstants.INSTANCE and inherits all
 * behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultMacEngine8
  extends MacEngineBase
{
  public DefaultMacEngine8()
  {
    super(CipherConstants.INSTANCE);
  }
}
