package com.rsa.cryptoj.provider;

public class SecureRandomEngineC extends RandomSignature
{
  public SecureRandomEngineC( )
  {
    // The only constructor; the base is fixed to the default context.
    super(DefaultRandom.getDefault());
  }
}
