package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class DefaultCryptoJ extends PssSignatureSpi
{
  public DefaultCryptoJ()
  {
    // The mode and role are taken from CryptoJ when the object is constructed.
    this(ProviderContext2.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
  }

  public DefaultCryptoJ(ProviderContext2 context)
  {
    super(CurveId.DEFAULT_DIGEST, context);
  }
}
