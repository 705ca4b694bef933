package com.rsa.cryptoj.provider;

/**
 * Binds the HMAC key factory to AlgorithmId2.DEFAULT.
 */
public class DefaultHmacKeyFactory extends HmacKeyFactory {
   public DefaultHmacKeyFactory() {
      super(AlgorithmId2.DEFAULT);
   }
}
