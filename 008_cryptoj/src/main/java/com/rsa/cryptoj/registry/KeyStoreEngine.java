package com.rsa.cryptoj.registry;

/**
 * <p>Key store algorithm engine</p>
 */
public class KeyStoreEngine extends KeyStoreBase
{
  /**
   * <p>Constructs a new <code>KeyStoreEngine</code>.</p>
   */
  public KeyStoreEngine()
  {
    // Binds this engine to ClassRefs4.CLASS_REF.
    super(ClassRefs4.CLASS_REF);
  }
}
