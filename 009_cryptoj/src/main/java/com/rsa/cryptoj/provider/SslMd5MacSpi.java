package com.rsa.cryptoj.provider;

/**
 * Passes the default context to SslMacSpiBase and adds no behaviour.
 */
public class SslMd5MacSpi
  extends SslMacSpiBase
{
  public SslMd5MacSpi()
  {
    super(DefaultRandom.getDefault());
  }
}
