package com.rsa.cryptoj.registry;

/**
 * <p>Key agreement algorithm engine</p>
 */
public class KeyAgreementEngine extends KeyFactoryBase
{
  /**
   * <p>Constructs a new <code>KeyAgreementEngine</code>.</p>
   */
  public KeyAgreementEngine()
  {
    // Binds this engine to ClassRefs2.CLASS_REF.
    super(ClassRefs2.CLASS_REF);
  }
}
