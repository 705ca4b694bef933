package com.rsa.cryptoj.provider;

/**
 * Binds the HMAC key factory to the default context.
 */
public class DefaultHmacKeyFactory extends HmacKeyFactory {
   public DefaultHmacKeyFactory() {
      super(DefaultRandom.getDefault());
   }
}
