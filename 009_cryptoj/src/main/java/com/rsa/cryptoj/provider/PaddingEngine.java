/*
 * Binds PaddingBase to AlgorithmId2.GENERIC, adding no state or behaviour.
 */
package com.rsa.cryptoj.provider;

public class PaddingEngine extends PaddingBase
{
  public PaddingEngine (){
    super (AlgorithmId2.GENERIC);
  }
}
