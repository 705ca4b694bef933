/*
 * Its only constructor passes AlgorithmInfo.DEFAULT to HmacKeyGeneratorBase.
 */
package com.rsa.cryptoj.provider;

public class HmacKeyGenerator extends HmacKeyGeneratorBase
{
  public HmacKeyGenerator()
  {
    super(AlgorithmInfo.DEFAULT);
  }
}
