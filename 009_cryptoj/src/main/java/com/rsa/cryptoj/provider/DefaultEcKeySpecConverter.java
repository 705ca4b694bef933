package com.rsa.cryptoj.provider;

/**
 * Binds the EC key spec converter to AlgorithmInfo.DEFAULT.
 */
public class DefaultEcKeySpecConverter extends EcKeySpecConverter {
   public DefaultEcKeySpecConverter() {
      super(AlgorithmInfo.DEFAULT);
   }
}
