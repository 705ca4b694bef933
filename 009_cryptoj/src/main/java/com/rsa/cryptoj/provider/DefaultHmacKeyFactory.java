package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.jy;

/**
 * Binds the HMAC key factory to the default context.
 */
public class DefaultHmacKeyFactory extends jy {
   public DefaultHmacKeyFactory() {
      super(DefaultRandom.getDefault());
   }
}
