/*
 * Its only constructor hands SecretKeyGeneratorDefault the context from
 * DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class SeedKeyGenerator extends SecretKeyGeneratorDefault
{
  public SeedKeyGenerator()
  {
    super(DefaultRandom.getDefault());
  }
}
