/*
 * ExtKeyBase subclass bound to HashAlgorithms.DEFAULT, with no members of its own.
 */
package com.rsa.cryptoj.provider;

public class ExtKeyBaseDefault extends ExtKeyBase {
   public ExtKeyBaseDefault() {
      super(HashAlgorithms.DEFAULT);
   }
}
