package com.rsa.cryptoj.provider;

/**
 * Binds the base class to CipherConstants.DEFAULT and adds no behaviour of its own.
 */
public class DefaultAsymmetricEngine
  extends EcAlgorithmParameters
{
  public DefaultAsymmetricEngine()
  {
    super(CipherConstants.DEFAULT);
  }
}
