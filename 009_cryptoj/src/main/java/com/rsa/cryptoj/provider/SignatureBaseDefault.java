/*
 * SignatureBase subclass bound to Algorithms.DEFAULT; it adds no members.
 */
package com.rsa.cryptoj.provider;

public class SignatureBaseDefault extends SignatureBase {
   public SignatureBaseDefault() {
      super(Algorithms.DEFAULT);
   }
}
