package com.rsa.cryptoj.registry;

/**
 * Makes the base factory return a new DefaultKeyMaterial from each createEngine call.
 */
public class EngineFactory
  extends EngineFactoryBase
{
  KeyMaterial createEngine()
  {
    return new DefaultKeyMaterial();
  }
}
