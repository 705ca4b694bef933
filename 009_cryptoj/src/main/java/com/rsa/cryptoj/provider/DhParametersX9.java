/*
 * Its only constructor hands DhParametersImpl the context from DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class DhParametersX9 extends DhParametersImpl
{
  public DhParametersX9()
  {
    super(DefaultRandom.getDefault());
  }
}
