/*
 * Hands EngineBase the ClassRefs4.INSTANCE table; everything else is inherited.
 */
package com.rsa.cryptoj.registry;

public class AlgorithmEngine
  extends EngineBase
{
  public AlgorithmEngine()
  {
    super(ClassRefs4.INSTANCE);
  }
}
