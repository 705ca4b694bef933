package com.rsa.cryptoj.provider;

public class KeyEngineB extends PBKDF2KeyFactory
{
  /**
   * Constructs a new <code>KeyEngineB</code> instance.
   */
  public KeyEngineB()
  {
    // The no-argument form uses the default context from DefaultRandom.
    this(DefaultRandom.getDefault());
  }

  /**
   * Constructs a new <code>KeyEngineB</code> instance.
   *
   * @param context The FipsContext to use to perform FIPS checks.
   */
  public KeyEngineB(final FipsContext context)
  {
    // The base is tied to CurveId.PBKDF2 plus the given context. CurveId.PBKDF2 is SHA1, the PRF
    // the provider's "PBKDF2" names (an alias of PBKDF2WithHmacSHA1); the base ignores it.
    super(CurveId.SHA1, context);
  }
}
