package com.rsa.cryptoj.provider;

public class DefaultParamsByHashAlgorithms extends ParamsBase
{
  /**
   * Fixes HashAlgorithms.DEFAULT for the ParamsBase base class.
   */
  public DefaultParamsByHashAlgorithms()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
