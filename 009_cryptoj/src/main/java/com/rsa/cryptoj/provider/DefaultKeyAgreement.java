package com.rsa.cryptoj.provider;

/**
 * Binds the base class to the default context and adds no behaviour of its own. Its base, named
 * KeyAgreementBase in the file, is the ECDHC key agreement EcKeyAgreementByCurveDefaults: of the
 * three key agreements, DH's and ECDH's have a wrapper for every mode already.
 */
public class DefaultKeyAgreement
  extends EcKeyAgreementByCurveDefaults
{
  public DefaultKeyAgreement()
  {
    super(DefaultRandom.getDefault());
  }
}
