package com.rsa.cryptoj.registry;

/**
 * <p>Cipher algorithm engine</p>
 */
public class CipherEngine2 extends CipherBase
{
  /**
   * <p>Constructs a new <code>CipherEngine2</code>.</p>
   */
  public CipherEngine2()
  {
    // Binds this engine to ClassLiterals.CLASS_REF, shared with SignatureEngine.
    super(ClassLiterals.CLASS_REF);
  }
}
