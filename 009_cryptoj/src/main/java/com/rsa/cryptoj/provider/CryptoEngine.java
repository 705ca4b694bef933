package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class CryptoEngine extends PssSignatureSpi
{
  /**
   * Constructs a new <code>CryptoEngine</code> instance.
   */
  public CryptoEngine()
  {
	  // The no-argument form builds its context from the CryptoJ mode and role current at
	  // construction.
	  this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
  }
  /**
   * Constructs a new <code>CryptoEngine</code> instance.
   *
   * @param context The FipsContext to use to perform FIPS checks.
   */
  public CryptoEngine(final FipsContext context)
  {
    // The base is tied to CurveId.PSS_SIGNATURE plus the given context.
    super(CurveId.PSS_SIGNATURE, context);
  }
}
