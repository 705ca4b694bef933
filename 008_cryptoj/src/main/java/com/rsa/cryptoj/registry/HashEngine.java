package com.rsa.cryptoj.registry;

/**
 * <p>Message digest algorithm engine</p>
 */
public class HashEngine extends EngineBase
{
  /**
   * <p>Constructs a new <code>HashEngine</code>.</p>
   */
  public HashEngine()
  {
    // Binds this engine to ClassRefs3.CLASS_REF.
    super(ClassRefs3.CLASS_REF);
  }
}
