/*
 * Builds a ProviderEngineBase from ClassRefs3.DEFAULT and adds nothing else.
 */
package com.rsa.cryptoj.registry;

public class DefaultProviderEngine
  extends ProviderEngineBase
{
  public DefaultProviderEngine()
  {
    super(ClassRefs3.DEFAULT);
  }
}
