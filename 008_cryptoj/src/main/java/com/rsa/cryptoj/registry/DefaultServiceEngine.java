/*
 * Builds a ServiceEngineBase from ClassRefs3.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.registry;

public class DefaultServiceEngine
  extends ServiceEngineBase
{
  public DefaultServiceEngine()
  {
    super(ClassRefs3.DEFAULT);
  }
}
