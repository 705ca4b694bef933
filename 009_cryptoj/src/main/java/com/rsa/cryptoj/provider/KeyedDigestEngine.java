/*
 * Binds MacBase to AlgorithmInfo.GENERIC, adding no state or behaviour.
 */
package com.rsa.cryptoj.provider;

public class KeyedDigestEngine extends MacBase
{
  public KeyedDigestEngine (){
    super(AlgorithmInfo.GENERIC);
  }
}
