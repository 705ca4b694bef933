/*
 * MAC SPI bound to AlgorithmType2.DEFAULT by its no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class MacSpi extends MacSpiBase {

  public MacSpi() {
    super(AlgorithmType2.DEFAULT);
  }

}
