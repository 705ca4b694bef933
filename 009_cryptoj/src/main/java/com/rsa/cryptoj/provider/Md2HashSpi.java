package com.rsa.cryptoj.provider;

/**
 * Passes HashAlgorithms.DEFAULT to KeyWrapEngine2 and adds no behaviour.
 */
public class Md2HashSpi
  extends KeyWrapEngine2
{
  public Md2HashSpi()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
