package com.rsa.cryptoj.registry;

/**
 * <p>Message Authentication Code algorithm engine</p>
 */
public class MacEngine extends MacBase
{
  /**
   * <p>Constructs a new <code>MacEngine</code>.</p>
   */
  public MacEngine()
  {
    // Binds this engine to ClassRefs3.CLASS_REF, the same reference HashEngine uses.
    super(ClassRefs3.CLASS_REF);
  }
}
