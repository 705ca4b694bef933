package com.rsa.cryptoj.provider;

public class DefaultKeyEngine2 extends RijndaelKatTest {
  
  /**
   * Binds the inherited test to AlgorithmInfo.DEFAULT and adds no behaviour.
   */
  public DefaultKeyEngine2() {
    super(DefaultRandom.getDefault());
  } 
  
}
