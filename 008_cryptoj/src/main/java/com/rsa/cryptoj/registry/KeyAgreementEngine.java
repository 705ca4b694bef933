package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.RsaKeyFactory2;

/**
 * <p>Key agreement algorithm engine: the RSA key factory SPI RsaKeyFactory2, as 009 has DhKeyAgreement on it</p>
 */
public class KeyAgreementEngine extends RsaKeyFactory2
{
  /**
   * <p>Constructs a new <code>KeyAgreementEngine</code>.</p>
   */
  public KeyAgreementEngine()
  {
    // Binds this engine to the default context.
    super(DefaultRandom.getDefault());
  }
}
