/*
 * KeyBase subclass bound to AlgorithmOid.DEFAULT, with no members of its own.
 */
package com.rsa.cryptoj.provider;

public class KeyBaseDefault extends KeyBase {
   public KeyBaseDefault() {
      super(AlgorithmOid.DEFAULT);
   }
}
