package com.rsa.cryptoj.provider;

public class DefaultRandomSource extends ParamsBase
{
  /**
   * Fixes HashAlgorithms.DEFAULT for the ParamsBase base class.
   */
  public DefaultRandomSource()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
