package com.rsa.cryptoj.provider;

public class DefaultAesKatTest
   extends AesKatTest
{
   public DefaultAesKatTest ()
   {
      // Binds this test to the the default context implementation.
      super(DefaultRandom.getDefault());
   }
}
