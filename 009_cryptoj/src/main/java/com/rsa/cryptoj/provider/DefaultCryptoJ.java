/*
 * Signature SPI bound to CurveId.DEFAULT_DIGEST, with a FIPS context supplied by the caller.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class DefaultCryptoJ extends PssSignatureSpi
{
  public DefaultCryptoJ()
  {
    // Builds the context from the current CryptoJ mode and role.
    this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
  }

  public DefaultCryptoJ(FipsContext context)
  {
    super(CurveId.DEFAULT_DIGEST, context);
  }
}
