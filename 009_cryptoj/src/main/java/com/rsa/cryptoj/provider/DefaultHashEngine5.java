/*
 * No-argument public engine that binds ParamsBase to AlgorithmId2.INSTANCE and inherits all
 * behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultHashEngine5
  extends ParamsBase
{
  public DefaultHashEngine5()
  {
    super(AlgorithmId2.INSTANCE);
  }
}
