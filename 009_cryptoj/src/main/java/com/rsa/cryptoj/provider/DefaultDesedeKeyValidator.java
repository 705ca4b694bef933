package com.rsa.cryptoj.provider;

public class DefaultDesedeKeyValidator extends DesedeKeyValidator
{
   public DefaultDesedeKeyValidator()
   {
      // Binds this validator to the the default context (DefaultRandom.getDefault()) implementation.
      super(DefaultRandom.getDefault());
   }
}
