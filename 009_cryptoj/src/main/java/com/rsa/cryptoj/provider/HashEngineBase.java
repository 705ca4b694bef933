/*
 * HashEngineSpi subclass bound to HashAlgorithms.DEFAULT; it adds no members.
 */
package com.rsa.cryptoj.provider;

public class HashEngineBase extends HashEngineSpi {
   public HashEngineBase() {
      super(HashAlgorithms.DEFAULT);
   }
}
