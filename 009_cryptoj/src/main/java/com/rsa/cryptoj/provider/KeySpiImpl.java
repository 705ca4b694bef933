/*
 * Key SPI bound to AlgorithmType2.DEFAULT by its no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class KeySpiImpl extends KeySpiBase {

  public KeySpiImpl() {
    super(AlgorithmType2.DEFAULT);
  }

}
