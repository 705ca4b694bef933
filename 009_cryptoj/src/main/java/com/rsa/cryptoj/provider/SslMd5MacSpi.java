package com.rsa.cryptoj.provider;

/**
 * Passes HashAlgorithms.DEFAULT to SslMacSpiBase and adds no behaviour.
 */
public class SslMd5MacSpi
  extends SslMacSpiBase
{
  public SslMd5MacSpi()
  {
    super(HashAlgorithms.DEFAULT);
  }
}
