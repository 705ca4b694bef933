package com.rsa.cryptoj.provider;

public class DefaultDesedeKeyValidator extends DesedeKeyValidator
{
   public DefaultDesedeKeyValidator()
   {
      // Binds this validator to the AlgorithmOid.DEFAULT implementation.
      super( AlgorithmOid.DEFAULT );
   }
}
