package com.rsa.cryptoj.provider;

/**
 * Binds the EC key spec converter to the default context.
 */
public class DefaultEcKeySpecConverter extends EcKeyParser {
   public DefaultEcKeySpecConverter() {
      super(DefaultRandom.getDefault());
   }
}
