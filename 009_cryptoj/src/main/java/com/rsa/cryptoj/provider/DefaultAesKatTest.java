package com.rsa.cryptoj.provider;

public class DefaultAesKatTest
   extends AesKatTest
{
   public DefaultAesKatTest ()
   {
      // Binds this test to the AlgorithmOid.DEFAULT implementation.
      super (AlgorithmOid.DEFAULT);
   }
}
