/*
 * Key-info type bound to AlgorithmId2.DEFAULT, with no members of its own.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmIdDefault extends KeyInfoBase {
   public AlgorithmIdDefault() {
      super(AlgorithmId2.DEFAULT);
   }
}
