/*
 * Builds a RegistryEngineBase from ClassRefs.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.registry;

public class DefaultRegistryEngine
  extends RegistryEngineBase
{
  public DefaultRegistryEngine()
  {
    super(ClassRefs.DEFAULT);
  }
}
