package com.rsa.cryptoj.provider;

public class DefaultKeyEngine2 extends RijndaelKatTest {
  
  /**
   * Binds the inherited test to the default context and adds no behaviour.
   */
  public DefaultKeyEngine2() {
    super(DefaultRandom.getDefault());
  } 
  
}
