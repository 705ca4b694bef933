/*
 * Its only constructor hands DhParametersImpl the context from DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class DhParametersDefault extends DhParametersImpl
{
  public DhParametersDefault()
  {
    super(DefaultRandom.getDefault());
  }
}
