package com.rsa.cryptoj.provider;

public class DefaultRijndaelKatTest
   extends RijndaelKatTest
{
   public DefaultRijndaelKatTest ()
   {
      // Binds this test to the the default context implementation.
      super( DefaultRandom.getDefault() );
   }
}
