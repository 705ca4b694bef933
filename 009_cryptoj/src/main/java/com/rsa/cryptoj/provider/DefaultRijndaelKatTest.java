package com.rsa.cryptoj.provider;

public class DefaultRijndaelKatTest
   extends RijndaelKatTest
{
   public DefaultRijndaelKatTest ()
   {
      // Binds this test to the Algorithm.DEFAULT implementation.
      super( DefaultRandom.getDefault() );
   }
}
