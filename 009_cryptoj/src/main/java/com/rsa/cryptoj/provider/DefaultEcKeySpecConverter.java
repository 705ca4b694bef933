package com.rsa.cryptoj.provider;

/**
 * Binds the EC key spec converter to AlgorithmInfo.DEFAULT.
 */
public class DefaultEcKeySpecConverter extends EcKeyParser {
   public DefaultEcKeySpecConverter() {
      super(AlgorithmInfo.DEFAULT);
   }
}
