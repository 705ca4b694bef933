package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own.
 */
public class DefaultAsymmetricEngine
  extends EcAlgorithmParameters
{
  public DefaultAsymmetricEngine()
  {
    super(DefaultRandom.getDefault());
  }
}
