package com.rsa.cryptoj.registry;

/**
 * <p>Signature algorithm engine.</p>
 */
public class SignatureEngine extends SignatureBase
{
  /**
   * <p>Constructs a new <code>SignatureEngine</code>.</p>
   */
  public SignatureEngine()
  {
    // SignatureEngine, CipherEngine2 and RandomEngine all bind to ClassLiterals.CLASS_REF.
    super(ClassLiterals.CLASS_REF);
  }
}
